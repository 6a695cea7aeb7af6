package unnamed;

/** How an app update is offered: with a dialog, and whether it may be put off. */
public class UpdateOptions {

    /**
     * Both flags start false; each setter only writes its field.
     */
    public boolean showDialog, forceUpdate;

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
