/*
 * Checks that a RecyclerViewEmptyObserver on a TemperatureAdapter shows the empty view while the
 * adapter has no items and hides it while it has some. The adapter's contents change both by
 * setting the items and by replacing them followed by range notifications. The test also checks
 * that each empty state reaches the callback.
 */
package recycler;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import temperature.TemperatureAdapter;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewEmptyObserverTest {

    @Test
    public void emptyViewShowsWhileTheListIsEmptyAndHidesWhileItHasItems() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        View emptyView = new View(context);
        // Starting hidden makes the first assertion show that an empty list turned it visible.
        emptyView.setVisibility(View.GONE);
        List<Boolean> emptyStates = new ArrayList<>();
        TemperatureAdapter adapter = new TemperatureAdapter(context, new AdapterCallbacks() { });
        adapter.registerAdapterDataObserver(new RecyclerViewEmptyObserver(recyclerView, emptyView, emptyStates::add));
        recyclerView.setAdapter(adapter);

        adapter.setItems(Collections.emptyList());
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        adapter.setItems(Arrays.asList("36.5", "37.0"));
        assertEquals(View.GONE, emptyView.getVisibility());

        adapter.replaceItems(Collections.emptyList());
        // This notify call is what lets the observer see the removal of the two items.
        adapter.notifyItemRangeRemoved(0, 2);
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        adapter.replaceItems(Collections.singletonList("36.8"));
        adapter.notifyItemRangeInserted(0, 1);
        assertEquals(View.GONE, emptyView.getVisibility());

        // One value per step, in order, with true meaning empty.
        assertEquals(Arrays.asList(true, false, true, false), emptyStates);
    }
}
