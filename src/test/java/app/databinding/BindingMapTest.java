/*
 * Exercises the data-binding mapper. Inflating a layout or setting it as an activity's content
 * must return that layout's generated binding, with its fields pointing at the matching views and
 * the binding stored as the root's tag. It also checks the refusals. A layout with no binding
 * yields null, and asking the mapper for a layout's binding with a root that lacks the expected
 * tag throws.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selnedex.photoeffectshattering.DataBinderMapperImpl;
import com.selnedex.photoeffectshattering.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingMapTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateFindsTheBindingByLayoutAndMapsRootByTagAndViewsById() {
        LoaderBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.loader, null, false);
        View root = binding.getRoot();
        // rootFrame is the root view itself, not a child found by id.
        assertSame(root, binding.rootFrame);
        assertSame(root.findViewById(R.id.main_frame), binding.mainFrame);
        assertSame(root.findViewById(R.id.loader), binding.loaderImage);
        // The binding is attached to its root under the dataBinding tag id, which is how it can be
        // found again from the view.
        assertSame(binding, root.getTag(R.id.dataBinding));
    }

    @Test
    public void setContentViewBindsTheActivitysContent() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LangActivityBindingImpl binding = DataBindingUtil.setContentView(activity, R.layout.activity_lang);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView places the layout as the first child of the activity's content frame.
        assertSame(content.getChildAt(0), binding.getRoot());
        assertSame(activity.findViewById(R.id.recyclerview), binding.recyclerView);
    }

    @Test
    public void layoutsWithoutABindingAndRootsWithoutTheirTagAreRefused() {
        assertNull(DataBindingUtil.inflate(inflater, R.layout.spinner_item, null, false));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new FrameLayout(RuntimeEnvironment.getApplication());
        // A plain view with no tag at all gets exactly this message.
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, untagged, R.layout.loader)).getMessage());
        View other = inflater.inflate(R.layout.native_view, null, false);
        // A root inflated from another layout is rejected with IllegalArgumentException rather
        // than the missing-tag error.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, other, R.layout.loader));
    }
}
