package com.raltedex.live;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.activity.LocationSelectActivity;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.module.LiveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * City and sex filter: the screen lists the cities that the server gives for the chosen
 * sex, picks the first when the saved city is not among them, and choosing a sex keeps it and
 * asks for that sex's cities.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectTest extends ServerJobTest
{
    @Test
    public void aSexIsChosenAndItsCitiesListed() throws Exception
    {
        // the saved sex is selected as the screen opens, which asks for its cities too
        final String cities = "{\"status\":1,\"list\":[{\"city\":\"Shenzhen\",\"number\":\"3\"},{\"city\":\"Guangzhou\",\"number\":\"1\"}]}";
        live.reply(cities);
        live.reply(cities);
        final LocationSelectActivity screen = Robolectric.buildActivity(LocationSelectActivity.class).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_location_list);
        LiveServer.await(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++)
        {
            final Map<String, String> sent = live.takeRequest();
            assertEquals("search_area", sent.get("act"));
            assertEquals("0", sent.get("data.sex"));
        }
        assertEquals("Shenzhen", screen.getFilterModel().getCity());
        // the second of the opening answers is let in too, so it can't land after the next one
        LiveServer.settle();

        live.reply("{\"status\":1,\"list\":[{\"city\":\"Guangzhou\",\"number\":\"2\"}]}");
        screen.findViewById(R.id.sex_female).performClick();
        assertEquals("2", live.takeRequest().get("data.sex"));
        assertEquals(2, LiveFilterModel.get().getSex());
        LiveServer.await(() -> list.getAdapter().getItemCount() == 1);
    }
}
