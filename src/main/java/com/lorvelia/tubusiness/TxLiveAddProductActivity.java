package com.lorvelia.tubusiness;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Adding shop products to the live, opened from the anchor's product sheet: the product picker,
 * which closes the screen once the products are added.
 */
public class TxLiveAddProductActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AddProductFragment()).commit();
        }
    }
}
