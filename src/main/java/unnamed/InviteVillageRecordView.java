/*
 * Screen contract that is handed the invite records and counts to display.
 */
package unnamed;

public interface InviteVillageRecordView extends BaseView {

    void showInviteRecords(InviteRecordResponse records);
}
