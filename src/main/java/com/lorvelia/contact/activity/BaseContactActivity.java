/*
 * Fixes the start-up order shared by the contact picker pages. The final onCreate inflates the
 * subclass layout and applies window setup through ActivityHelper. It then calls initViews, so
 * views are looked up first, and then initData, which binds data to them. Subclasses also get
 * hideKeyboard.
 */
package com.lorvelia.contact.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvelia.supreme.sdk.utils.helper.ActivityHelper;

public abstract class BaseContactActivity extends AppCompatActivity {
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the layout_ attributes on the XML root are not resolved
        // against a parent before the view becomes the content.
        setContentView(LayoutInflater.from(this).inflate(getLayoutId(), null));
        ActivityHelper.initWindow(this);
        ActivityHelper.setWindowMode(this,true);
        initViews(savedInstanceState);
        initData();
    }

    /**
     * Subclasses return the layout resource that onCreate inflates.
     */
    protected abstract int getLayoutId();

    protected void initViews(Bundle savedInstanceState){

    }

    protected void initData(){

    }

    /**
     * 隐藏输入法
     */
    protected void hideKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns without doing anything.
        if(this.getCurrentFocus() != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if(imm != null){
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
