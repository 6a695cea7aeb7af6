/*
 * Callbacks for a loaded audience page or a failure message.
 */
package unnamed;

public interface MyAudienceView extends BaseView {

    void onAudienceList(MyAudienceResp myAudienceResp);

    void onAudienceListFailed(String msg);
}
