package unnamed;

/** The screen where the manager types a new villager's mobile number. */
public interface InputMobileView extends BaseView {
}
