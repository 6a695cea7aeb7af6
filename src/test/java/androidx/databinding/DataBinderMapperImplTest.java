/*
 * Checks that DataBindingUtil gives each layout its generated binding class, and that every public
 * view field, including those of included bindings, holds a view inside that binding's root. The
 * helper walks the class hierarchy, so fields of both the declared abstract binding and its
 * implementation get checked. A second test checks that a view whose tag belongs to another layout
 * is refused, and so is a view with no tag at all.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvonex.zhengecun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import unnamed.ActivityChatSetGroupBinding;
import unnamed.ActivityDynamicInfoBinding;
import unnamed.ChatGroupSetBinding;
import unnamed.DynamicInfoBinding;
import unnamed.ItemPinCunPayBinding;
import unnamed.PinSelectRelayBinding;
import unnamed.VillagerHealthyBinding;

/**
 * Robolectric supplies a real activity and real inflation for the layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Each public view field of the binding (and of the bindings it includes) holds a view under its root. */
    private static void assertAllBound(ViewDataBinding binding) throws Exception {
        // The loop stops before ViewDataBinding, so its own fields are never examined, while
        // fields of every binding subclass are.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields and non-public fields are skipped, which leaves only the bound
                // views and the included bindings.
                if (!Modifier.isPublic(f.getModifiers()) || Modifier.isStatic(f.getModifiers())) continue;
                Object value = f.get(binding);
                // An included binding is checked in full first, and then its root stands in for it
                // in the check that follows.
                if (value instanceof ViewDataBinding) {
                    assertAllBound((ViewDataBinding) value);
                    value = ((ViewDataBinding) value).getRoot();
                }
                // Null fields and non-view values are skipped.
                if (!(value instanceof View)) continue;
                View v = (View) value;
                while (v != binding.getRoot() && v.getParent() instanceof View) v = (View) v.getParent();
                // Climbing stops either at the root or at a view whose parent is not a View; a
                // detached view ends at its own top, so it fails with "Class.field" as the
                // message.
                assertSame(c.getSimpleName() + "." + f.getName(), binding.getRoot(), v);
            }
        }
    }

    @Test
    public void screensAndItemsGetTheirBindingsWithEveryViewBound() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The declared type is the abstract binding, and the object returned must be the
        // implementation generated for this layout.
        ChatGroupSetBinding chat = DataBindingUtil.setContentView(activity, R.layout.activity_chat_set_group);
        assertTrue(chat instanceof ActivityChatSetGroupBinding);
        assertEquals(2131298394, chat.noticeInput.getId());
        assertAllBound(chat);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing null as the parent with attach set to false inflates the layout without adding
        // it to any view.
        DynamicInfoBinding info = DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_info, null, false);
        assertTrue(info instanceof ActivityDynamicInfoBinding);
        assertNotNull(info.header.titleText);
        assertAllBound(info);
        PinSelectRelayBinding relay = DataBindingUtil.inflate(inflater, R.layout.activity_select_relay, null, false);
        assertAllBound(relay);
        // The included layout's llRoot field is its root view itself, so both must be one and the
        // same object.
        assertSame(relay.layoutLastShop.getRoot(), relay.layoutLastShop.llRoot);
        VillagerHealthyBinding healthy = DataBindingUtil.inflate(inflater, R.layout.activity_healthy, null, false);
        assertAllBound(healthy);

        // an adapter's holder binds the item view it was given, found by the view's tag
        ItemPinCunPayBinding item = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_cun_pining, null));
        assertAllBound(item);
    }

    @Test
    public void aViewWithAnotherLayoutsTagOrNoTagIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View other = LayoutInflater.from(activity).inflate(R.layout.activity_set_pwd, null);
        try {
            // The view carries the tag of activity_set_pwd, which does not match the layout id
            // that bind was asked for.
            DataBindingUtil.bind(null, other, R.layout.activity_add_del);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_add_del is invalid. Received: layout/activity_set_pwd_0", e.getMessage());
        }
        try {
            // A bare FrameLayout has no tag, so bind fails with a RuntimeException carrying its
            // own message.
            DataBindingUtil.bind(null, new FrameLayout(activity), R.layout.activity_add_del);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
