/*
 * Checks the binding base layer under Robolectric. It covers the launcher activity and FaqActivity
 * inflating through data binding, the immersive flags and their listener, a dialog's width and
 * click wiring, and BindingAdapter creating one bound row per item. Each test builds its own
 * activity, so no state is shared between tests.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.IconLabelBindingBase;
import app.binding.SplashBinding;
import app.dialog.ConnectTvDialog;
import com.quanera.remote.tv.smart.R;
import com.quanera.remote.tv.smart.ui.help.FaqActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayerTest {

    @Test
    public void launcherActivityBindsItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest's launch intent, so the test follows
        // whichever activity is the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // DataBindingUtil.getBinding returns a binding only for a root inflated through data
        // binding, so this checks how the content view was set, not only which layout was used.
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof SplashBinding);
    }

    @Test
    public void activityBindsItsLayoutAndKeepsTheScreenImmersive() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding the activity exposes must be the same object that owns the content root, not
        // a second inflation.
        assertSame(activity.getBinding().getRoot(), content.getChildAt(0));
        assertSame(activity.getBinding(), DataBindingUtil.getBinding(content.getChildAt(0)));

        View decor = activity.getWindow().getDecorView();
        // The value is the flag set the activity applies during setup; the test compares it as a
        // raw integer.
        assertEquals(5894, decor.getSystemUiVisibility());
        // the bars come back: the listener hides them again
        decor.setSystemUiVisibility(0);
        // Calls the listener directly with the bars showing (0), and it must restore the same flag
        // set on the decor view.
        new ImmersiveUiListener(decor).onSystemUiVisibilityChange(0);
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    @Test
    public void dialogBindsAndTakesMostOfTheWidth() {
        Activity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ConnectTvDialog dialog = new ConnectTvDialog(activity, false);
        dialog.show();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is 85% of the screen width, truncated to an int; for example, 480 px gives
        // 408.
        assertEquals((int) (0.85d * metrics.widthPixels), dialog.getWindow().getAttributes().width);
        assertTrue(dialog.getBinding().tvConfirm.hasOnClickListeners());
    }

    @Test
    public void adapterBindsEachRowThroughItsLayout() {
        Activity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        BindingAdapter<String> adapter = new BindingAdapter<String>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_device;
            }

            @Override
            public void bind(ViewDataBinding binding, String item, int position) {
                ((IconLabelBindingBase) binding).labelText.setText(position + ":" + item);
            }
        };
        // Items are added before setAdapter, so the first layout already sees two rows.
        adapter.items.addAll(Arrays.asList("LG", "Roku"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list is not attached to a window, so RecyclerView creates no children until it is
        // measured and laid out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Both rows fit in 800 px, so each one has a child view.
        assertEquals(2, list.getChildCount());
        IconLabelBindingBase second = DataBindingUtil.getBinding(list.getChildAt(1));
        // The position passed to bind is the adapter position, so the second row reads "1:Roku".
        assertEquals("1:Roku", second.labelText.getText().toString());
    }
}
