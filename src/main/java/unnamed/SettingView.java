package unnamed;

/** The settings screen, as its presenter answers it. */
public interface SettingView extends BaseView {
}
