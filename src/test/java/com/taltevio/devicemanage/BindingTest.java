package com.taltevio.devicemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.gson.Gson;
import com.taltevio.devicemanage.bean.construction.ConstructionRecordBean;
import com.taltevio.devicemanage.databinding.ActivityConstructionDetailBinding;
import com.taltevio.devicemanage.databinding.FragmentHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The data binding stand-in binds every bound layout, its includes and its variables. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(app);

    @Test
    public void everyBoundLayoutInflatesWithItsViewsInPlace() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(app), false);
            assertTrue(layout.getName(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        assertEquals(65, bound);
    }

    @Test
    public void includedTopBarIsBoundInsideItsScreen() {
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater);
        binding.topBar.tvTitleName.setText("首页");
        TextView title = binding.getRoot().findViewById(R.id.tv_title_name);
        assertSame(binding.topBar.tvTitleName, title);
        assertEquals("首页", title.getText().toString());
    }

    @Test
    public void variableFillsTheDetailTextsOnRebind() {
        ActivityConstructionDetailBinding binding = ActivityConstructionDetailBinding.inflate(inflater);
        ConstructionRecordBean record = new Gson().fromJson("{\"siteName\":\"A-001\",\"remarks\":\"换电池\"}",
                ConstructionRecordBean.class);
        assertTrue(binding.setVariable(BR.recordDetail, record));
        binding.executePendingBindings();
        assertTrue(ViewText.of(binding.getRoot()).contains("A-001"));
        assertTrue(ViewText.of(binding.getRoot()).contains("换电池"));
    }
}
