/*
 * Under Robolectric, checks that every generated R constant resolves through the application
 * Resources. Each constant's type and name must match, every layout must inflate, and the layouts
 * together must hold every declared view id. Strings must be non-empty, colors and dimensions must
 * resolve, and drawables must load. The loading animation must rotate forever, and the dialog
 * style must drop the title. Most checks walk R's nested classes by reflection, so newly added
 * resources are covered without editing the tests.
 */
package com.belrotec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * R constants are static ints, so reading them with a null receiver yields the resource id.
     */
    private static int id(Field field) throws IllegalAccessException {
        return field.getInt(null);
    }

    @Test
    public void everyConstantNamesResourceOfItsTypeAndName() throws Exception {
        // Each public nested class, such as R.string, is named after its resource type, so
        // R.string.igw_t_login must resolve to "string/igw_t_login".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id(field)) + "/" + res.getResourceEntryName(id(field)));
            }
        }
    }

    @Test
    public void layoutsInflateAndHoldEveryId() throws Exception {
        // The id set is a union over all layouts, so an id only needs to appear in one of them.
        Set<Integer> found = new HashSet<>();
        for (Field field : R.layout.class.getFields()) {
            collectIds(LayoutInflater.from(context).inflate(id(field), null), found);
        }
        for (Field field : R.id.class.getFields()) {
            assertTrue(field.getName(), found.contains(id(field)));
        }
    }

    /**
     * The walk is depth-first and records the id of every view, including views without one. That
     * is harmless, because only R.id values are looked up afterwards.
     */
    private static void collectIds(View view, Set<Integer> found) {
        found.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectIds(group.getChildAt(i), found);
            }
        }
    }

    @Test
    public void stringsAreNotEmpty() throws Exception {
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), res.getString(id(field)).isEmpty());
        }
    }

    @Test
    public void colorsAndDimensionsResolve() throws Exception {
        for (Field field : R.color.class.getFields()) {
            // There is no assertion here; the test passes unless the lookup throws for a missing
            // color.
            res.getColor(id(field), null);
        }
        for (Field field : R.dimen.class.getFields()) {
            // Requiring a value above zero rejects dimensions defined as zero or negative.
            assertTrue(field.getName(), res.getDimension(id(field)) > 0);
        }
    }

    @Test
    public void drawablesLoad() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(id(field)));
        }
    }

    @Test
    public void loadingAnimationIsEndlessRotation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.igw_loading_anim);
        assertTrue(animation instanceof RotateAnimation);
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
    }

    @Test
    public void dialogStyleHasNoTitle() {
        Dialog dialog = new Dialog(context, R.style.igw_common_dialog_style);
        // Fetching the decor view makes the window install its decor, which applies the style's
        // window features before hasFeature is queried.
        dialog.getWindow().getDecorView();
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }
}
