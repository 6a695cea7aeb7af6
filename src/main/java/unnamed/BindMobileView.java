package unnamed;

/** BindMobileActivity's view: its presenter answers nothing of its own. */
public interface BindMobileView extends BaseView {
}
