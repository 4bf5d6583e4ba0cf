package app.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.selnedex.photoeffectshattering.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingMapTest {

    @Test
    public void bindingTakesTheRootByItsLayoutTagAndEachViewById() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.loader, null, false);
        LoaderBindingImpl binding = new LoaderBindingImpl(null, root);
        assertSame(root, binding.rootFrame);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.main_frame), binding.mainFrame);
        assertSame(root.findViewById(R.id.loader), binding.loaderImage);
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertNull(root.getTag());
    }
}
