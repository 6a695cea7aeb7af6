package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemLayoutBinding extends BaseItemLayoutBinding {
    public final View contentView;
    public long mDirtyFlags;

    @Override
    public void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return false || mDirtyFlags != 0;
        }
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        f();
    }

    public ItemLayoutBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.contentView = (View)bindings[0];
        this.contentView.setTag(null);
        a(root);
        e();
    }
    public static final ViewDataBinding.j sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
