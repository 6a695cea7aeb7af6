/*
 * Maps the app's data-binding layouts to their binding classes for the androidx DataBinderMapper
 * framework. getDataBinder turns an incoming layout id into a compact internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag. It then picks one of two
 * switch methods by splitting the internal ids into blocks of 50. Each switch case accepts the
 * view only when its tag is the exact "layout/<name>_0" string for that layout: it builds the
 * matching binding on a match and throws IllegalArgumentException otherwise. getLayoutId goes the
 * other way, from tag to layout id, through LayoutIds.LAYOUT_IDS_BY_TAG, and collectDependencies
 * names two further mappers. All tables are static and filled once in class initializers, and the
 * shown methods only read them afterwards.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables below, so separate instances
 * behave identically. A layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP makes getDataBinder
 * return null rather than raise an error, and an unknown tag makes getLayoutId return 0.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 75 without gaps, one per layout. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats only values above 0
   * as known. The value also decides which switch handles the layout: 1 to 50 go to
   * createBindingFirstGroup and 51 to 100 go to createBindingSecondGroup, so a new constant must
   * get a case in the matching method.
   */
  private static final int LAYOUT_ACITIVITYADDPERSONSEND = 1;

  private static final int LAYOUT_ACITIVITYBLACKLIST = 2;

  /**
   * The first three ids belong to tags beginning "acitivity_", which sort ahead of every
   * "activity_" tag, so they take 1 to 3.
   */
  private static final int LAYOUT_ACITIVITYSMALLVIDEOBGM = 3;

  private static final int LAYOUT_ACTIVITYADDCONTENT = 4;

  private static final int LAYOUT_ACTIVITYADDDEL = 5;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 6;

  private static final int LAYOUT_ACTIVITYCANUSESTORE = 7;

  private static final int LAYOUT_ACTIVITYCHATGROUPINFO = 8;

  private static final int LAYOUT_ACTIVITYCHATLIST = 9;

  private static final int LAYOUT_ACTIVITYCHATSETGROUP = 10;

  private static final int LAYOUT_ACTIVITYCOMMITCTIFICATION = 11;

  private static final int LAYOUT_ACTIVITYCUNCIRCLE = 12;

  private static final int LAYOUT_ACTIVITYCUNPINING = 13;

  private static final int LAYOUT_ACTIVITYCUNSEARCH = 14;

  private static final int LAYOUT_ACTIVITYDYNAMICINFO = 15;

  private static final int LAYOUT_ACTIVITYDYNAMICLIKE = 16;

  /**
   * Numbering follows the order of the layout tag strings, not of the constant names.
   * activity_family_home_rank gets 17, ahead of activity_familycode at 18, because '_' sorts
   * before 'c'.
   */
  private static final int LAYOUT_ACTIVITYFAMILYHOMERANK = 17;

  private static final int LAYOUT_ACTIVITYFAMILYCODE = 18;

  private static final int LAYOUT_ACTIVITYFORGETPWDLOGIN = 19;

  private static final int LAYOUT_ACTIVITYGROUPBUYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYGROUPORDERREFUNDS = 21;

  private static final int LAYOUT_ACTIVITYHEALTHY = 22;

  private static final int LAYOUT_ACTIVITYHOMEBANK = 23;

  private static final int LAYOUT_ACTIVITYMEDALRANKING = 24;

  private static final int LAYOUT_ACTIVITYMORERELAY = 25;

  private static final int LAYOUT_ACTIVITYMYHOMEBANK = 26;

  private static final int LAYOUT_ACTIVITYMYHOMEMANGER = 27;

  private static final int LAYOUT_ACTIVITYORDERSUCESS = 28;

  private static final int LAYOUT_ACTIVITYPAYORDER = 29;

  private static final int LAYOUT_ACTIVITYPERSONSEARCHRESULT = 30;

  private static final int LAYOUT_ACTIVITYPINGOUJUMP = 31;

  private static final int LAYOUT_ACTIVITYPUSHRECOMMEND = 32;

  private static final int LAYOUT_ACTIVITYPWDLOGIN = 33;

  private static final int LAYOUT_ACTIVITYRECTIFICATION = 34;

  private static final int LAYOUT_ACTIVITYREDEEMRESULT = 35;

  private static final int LAYOUT_ACTIVITYREPLACELABEL = 36;

  private static final int LAYOUT_ACTIVITYSELECTRELAY = 37;

  private static final int LAYOUT_ACTIVITYSENDDYNAMIC = 38;

  private static final int LAYOUT_ACTIVITYSETPWD = 39;

  private static final int LAYOUT_ACTIVITYSHAREPOSTER = 40;

  private static final int LAYOUT_ACTIVITYSIGNINCALENDAR = 41;

  private static final int LAYOUT_ACTIVITYVILLAGEEVENT = 42;

  private static final int LAYOUT_ACTIVITYVILLAGEREQUESTRECORD = 43;

  private static final int LAYOUT_ACTIVITYVILLAGESTRUCTURE = 44;

  private static final int LAYOUT_ACTIVITYVILLAGERINFO = 45;

  private static final int LAYOUT_ACTIVITYVILLAGERANK = 46;

  /**
   * Ids 47 to 50 are the last ones below the group boundary, so these four adapter layouts go to
   * createBindingFirstGroup while the remaining adapter layouts go to the second group.
   */
  private static final int LAYOUT_ADAPTERCONVERSATIONITEM = 47;

  private static final int LAYOUT_ADAPTERCUNPINING = 48;

  private static final int LAYOUT_ADAPTERMORERELAY = 49;

  /**
   * 50 is the highest internal id in the first group: (50 - 1) / 50 = 0, while 51 gives (51 - 1) /
   * 50 = 1.
   */
  private static final int LAYOUT_ADAPTERNEWHOTITEM = 50;

  /**
   * First id of the second group; the switch in createBindingSecondGroup begins with this case.
   */
  private static final int LAYOUT_ADAPTERPININFOLIST = 51;

  private static final int LAYOUT_ADAPTERSELECTRELAY = 52;

  private static final int LAYOUT_ADAPTERTYPEIMAGEONE = 53;

  private static final int LAYOUT_ADAPTERTYPEIMAGETEXT = 54;

  private static final int LAYOUT_ADAPTERTYPEINFOCHUCHUANG = 55;

  private static final int LAYOUT_ADAPTERTYPENEWIMAGE = 56;

  private static final int LAYOUT_ADAPTERTYPEPINGOU = 57;

  private static final int LAYOUT_ADAPTERTYPEREPOST = 58;

  private static final int LAYOUT_ADAPTERTYPEVIDEO = 59;

  /**
   * Fragment layouts start at 60, so all of them are handled by the second group.
   */
  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 60;

  private static final int LAYOUT_FRAGMENTGROUPBUY = 61;

  private static final int LAYOUT_FRAGMENTGROUPBUYCHILD = 62;

  private static final int LAYOUT_FRAGMENTRANKCHILD = 63;

  private static final int LAYOUT_INCLUDEMOVINGHEAD = 64;

  private static final int LAYOUT_ITEMLINE05 = 65;

  private static final int LAYOUT_ITEMLINE1DP = 66;

  private static final int LAYOUT_LAYOUTACTIVITYHEADER = 67;

  private static final int LAYOUT_LAYOUTDYNAMICBOTTOM = 68;

  private static final int LAYOUT_LAYOUTDYNAMICFORWARD = 69;

  private static final int LAYOUT_LAYOUTDYNAMICHEADER = 70;

  private static final int LAYOUT_LAYOUTDYNAMICPINGOODS = 71;

  private static final int LAYOUT_LAYOUTDYNAMICTEXTPIC = 72;

  private static final int LAYOUT_LAYOUTHEADERWHITE = 73;

  /**
   * video_play_sensor_activity sorts after layout_header_white by tag string, which is why it sits
   * here and not among the activity_ layouts.
   */
  private static final int LAYOUT_VIDEOPLAYSENSORACTIVITY = 74;

  /**
   * 75 is the highest internal id and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * LAYOUT_IDS_BY_TAG. The second group can take ids up to 100 before getDataBinder would need a
   * third case.
   */
  private static final int LAYOUT_VIEWDYNAMICINFOHEAD = 75;

  /**
   * Translates a layout id received by getDataBinder into one of the internal ids above. Its keys
   * are the same numbers stored as values in LayoutIds.LAYOUT_IDS_BY_TAG, so the two tables must
   * be edited together. The initial capacity of 75 matches the number of entries. The field is
   * public and mutable, but the shown code only reads it after the static initializer.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Each put pairs a layout id with its internal id. The keys rise steadily, but SparseIntArray
    // keeps its keys sorted either way, so insertion order does not affect lookups. Gaps between
    // consecutive keys, such as the jump from 2131492913 to 2131492915, are numbers with no entry
    // here; looking them up returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492909, LAYOUT_ACITIVITYADDPERSONSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492910, LAYOUT_ACITIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492911, LAYOUT_ACITIVITYSMALLVIDEOBGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492912, LAYOUT_ACTIVITYADDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492913, LAYOUT_ACTIVITYADDDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492915, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492923, LAYOUT_ACTIVITYCANUSESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492924, LAYOUT_ACTIVITYCHATGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492925, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492926, LAYOUT_ACTIVITYCHATSETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492928, LAYOUT_ACTIVITYCOMMITCTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492931, LAYOUT_ACTIVITYCUNCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492933, LAYOUT_ACTIVITYCUNPINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492934, LAYOUT_ACTIVITYCUNSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492936, LAYOUT_ACTIVITYDYNAMICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492937, LAYOUT_ACTIVITYDYNAMICLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492941, LAYOUT_ACTIVITYFAMILYHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492942, LAYOUT_ACTIVITYFAMILYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492943, LAYOUT_ACTIVITYFORGETPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492945, LAYOUT_ACTIVITYGROUPBUYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492946, LAYOUT_ACTIVITYGROUPORDERREFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492947, LAYOUT_ACTIVITYHEALTHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492948, LAYOUT_ACTIVITYHOMEBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492958, LAYOUT_ACTIVITYMEDALRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492960, LAYOUT_ACTIVITYMORERELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492961, LAYOUT_ACTIVITYMYHOMEBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492962, LAYOUT_ACTIVITYMYHOMEMANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492965, LAYOUT_ACTIVITYORDERSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492966, LAYOUT_ACTIVITYPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492968, LAYOUT_ACTIVITYPERSONSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492970, LAYOUT_ACTIVITYPINGOUJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492972, LAYOUT_ACTIVITYPUSHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492973, LAYOUT_ACTIVITYPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492977, LAYOUT_ACTIVITYRECTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492978, LAYOUT_ACTIVITYREDEEMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492980, LAYOUT_ACTIVITYREPLACELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492984, LAYOUT_ACTIVITYSELECTRELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492985, LAYOUT_ACTIVITYSENDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492987, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492989, LAYOUT_ACTIVITYSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131492991, LAYOUT_ACTIVITYSIGNINCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493001, LAYOUT_ACTIVITYVILLAGEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493002, LAYOUT_ACTIVITYVILLAGEREQUESTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493003, LAYOUT_ACTIVITYVILLAGESTRUCTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493005, LAYOUT_ACTIVITYVILLAGERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493006, LAYOUT_ACTIVITYVILLAGERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493020, LAYOUT_ADAPTERCONVERSATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493021, LAYOUT_ADAPTERCUNPINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493032, LAYOUT_ADAPTERMORERELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493033, LAYOUT_ADAPTERNEWHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493034, LAYOUT_ADAPTERPININFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493038, LAYOUT_ADAPTERSELECTRELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493039, LAYOUT_ADAPTERTYPEIMAGEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493040, LAYOUT_ADAPTERTYPEIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493041, LAYOUT_ADAPTERTYPEINFOCHUCHUANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493046, LAYOUT_ADAPTERTYPENEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493048, LAYOUT_ADAPTERTYPEPINGOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493049, LAYOUT_ADAPTERTYPEREPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493050, LAYOUT_ADAPTERTYPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493162, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493174, LAYOUT_FRAGMENTGROUPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493175, LAYOUT_FRAGMENTGROUPBUYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493234, LAYOUT_FRAGMENTRANKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493306, LAYOUT_INCLUDEMOVINGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493365, LAYOUT_ITEMLINE05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493366, LAYOUT_ITEMLINE1DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493452, LAYOUT_LAYOUTACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493464, LAYOUT_LAYOUTDYNAMICBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493465, LAYOUT_LAYOUTDYNAMICFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493466, LAYOUT_LAYOUTDYNAMICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493467, LAYOUT_LAYOUTDYNAMICPINGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493468, LAYOUT_LAYOUTDYNAMICTEXTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493474, LAYOUT_LAYOUTHEADERWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493761, LAYOUT_VIDEOPLAYSENSORACTIVITY);
    // Last entry. A layout id that lies above or below every key, or falls in any gap, is reported
    // as 0 by get and so is rejected by the internalId > 0 checks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131493765, LAYOUT_VIEWDYNAMICINFOHEAD);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder calls it only after confirming that
   * the id is known and the tag is non-null. Because it is public, a direct caller can pass any
   * values: an id outside 1 to 50 falls through the switch to null, and a null tag fails every
   * equals check and throws with "Received: null". The component and view are handed unchanged to
   * the binding constructor.
   */
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next even though none
    // of them uses break.
    switch(internalId) {
      // Example of the shared pattern: internal id 1 comes from layout id 2131492909, and the view
      // is accepted only if its tag equals "layout/acitivity_add_person_send_0".
      case  LAYOUT_ACITIVITYADDPERSONSEND: {
        // The literal is on the left of equals, so a null tag gives false instead of a
        // NullPointerException. The comparison is exact and case-sensitive, so a tag with any
        // suffix other than _0 is rejected.
        if ("layout/acitivity_add_person_send_0".equals(tag)) {
          return new AcitivityAddPersonSendBinding(component, view);
        }
        // Reached when the id is known but the view's tag names another layout or variant. The
        // message appends the received tag through string concatenation, which prints "null" for a
        // null tag.
        throw new IllegalArgumentException("The tag for acitivity_add_person_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACITIVITYBLACKLIST: {
        if ("layout/acitivity_black_list_0".equals(tag)) {
          return new AcitivityBlackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for acitivity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACITIVITYSMALLVIDEOBGM: {
        if ("layout/acitivity_smallvideo_bgm_0".equals(tag)) {
          return new AcitivitySmallvideoBgmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for acitivity_smallvideo_bgm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCONTENT: {
        if ("layout/activity_add_content_0".equals(tag)) {
          return new ActivityAddContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEL: {
        if ("layout/activity_add_del_0".equals(tag)) {
          return new ActivityAddDelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_del is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANUSESTORE: {
        if ("layout/activity_canuse_store_0".equals(tag)) {
          return new ActivityCanuseStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_canuse_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATGROUPINFO: {
        if ("layout/activity_chat_group_info_0".equals(tag)) {
          return new ActivityChatGroupInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATLIST: {
        if ("layout/activity_chat_list_0".equals(tag)) {
          return new ActivityChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATSETGROUP: {
        if ("layout/activity_chat_set_group_0".equals(tag)) {
          return new ActivityChatSetGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_set_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMITCTIFICATION: {
        if ("layout/activity_commit_ctification_0".equals(tag)) {
          return new ActivityCommitCtificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commit_ctification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUNCIRCLE: {
        if ("layout/activity_cun_circle_0".equals(tag)) {
          return new ActivityCunCircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cun_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUNPINING: {
        if ("layout/activity_cun_pining_0".equals(tag)) {
          return new ActivityCunPiningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cun_pining is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUNSEARCH: {
        if ("layout/activity_cun_search_0".equals(tag)) {
          return new ActivityCunSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cun_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICINFO: {
        if ("layout/activity_dynamic_info_0".equals(tag)) {
          return new ActivityDynamicInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICLIKE: {
        if ("layout/activity_dynamic_like_0".equals(tag)) {
          return new ActivityDynamicLikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYHOMERANK: {
        if ("layout/activity_family_home_rank_0".equals(tag)) {
          return new ActivityFamilyHomeRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_home_rank is invalid. Received: " + tag);
      }
      // The expected tag "layout/activity_familycode_0" has no underscore between family and code,
      // unlike the family_home_rank tag just before it; the string must match character for
      // character.
      case  LAYOUT_ACTIVITYFAMILYCODE: {
        if ("layout/activity_familycode_0".equals(tag)) {
          return new ActivityFamilycodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_familycode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWDLOGIN: {
        if ("layout/activity_forget_pwd_login_0".equals(tag)) {
          return new ActivityForgetPwdLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPBUYSEARCH: {
        if ("layout/activity_groupbuy_search_0".equals(tag)) {
          return new ActivityGroupbuySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_groupbuy_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPORDERREFUNDS: {
        if ("layout/activity_grouporder_refunds_0".equals(tag)) {
          return new ActivityGrouporderRefundsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_grouporder_refunds is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHY: {
        if ("layout/activity_healthy_0".equals(tag)) {
          return new ActivityHealthyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_healthy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEBANK: {
        if ("layout/activity_home_bank_0".equals(tag)) {
          return new ActivityHomeBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDALRANKING: {
        if ("layout/activity_medal_ranking_0".equals(tag)) {
          return new ActivityMedalRankingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORERELAY: {
        if ("layout/activity_more_relay_0".equals(tag)) {
          return new ActivityMoreRelayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_relay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHOMEBANK: {
        if ("layout/activity_my_home_bank_0".equals(tag)) {
          return new ActivityMyHomeBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_home_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHOMEMANGER: {
        if ("layout/activity_my_home_manger_0".equals(tag)) {
          return new ActivityMyHomeMangerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_home_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSUCESS: {
        if ("layout/activity_order_sucess_0".equals(tag)) {
          return new ActivityOrderSucessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_sucess is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYORDER: {
        if ("layout/activity_pay_order_0".equals(tag)) {
          return new ActivityPayOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONSEARCHRESULT: {
        if ("layout/activity_person_search_result_0".equals(tag)) {
          return new ActivityPersonSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINGOUJUMP: {
        if ("layout/activity_pingou_jump_0".equals(tag)) {
          return new ActivityPingouJumpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pingou_jump is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHRECOMMEND: {
        if ("layout/activity_push_recommend_0".equals(tag)) {
          return new ActivityPushRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPWDLOGIN: {
        if ("layout/activity_pwd_login_0".equals(tag)) {
          return new ActivityPwdLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pwd_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECTIFICATION: {
        if ("layout/activity_rectification_0".equals(tag)) {
          return new ActivityRectificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rectification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDEEMRESULT: {
        if ("layout/activity_redeem_result_0".equals(tag)) {
          return new ActivityRedeemResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLACELABEL: {
        if ("layout/activity_replace_label_0".equals(tag)) {
          return new ActivityReplaceLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTRELAY: {
        if ("layout/activity_select_relay_0".equals(tag)) {
          return new ActivitySelectRelayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_relay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDDYNAMIC: {
        if ("layout/activity_send_dynamic_0".equals(tag)) {
          return new ActivitySendDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPWD: {
        if ("layout/activity_set_pwd_0".equals(tag)) {
          return new ActivitySetPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPOSTER: {
        if ("layout/activity_share_poster_0".equals(tag)) {
          return new ActivitySharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNINCALENDAR: {
        if ("layout/activity_signin_calendar_0".equals(tag)) {
          return new ActivitySigninCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGEEVENT: {
        if ("layout/activity_village_event_0".equals(tag)) {
          return new ActivityVillageEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGEREQUESTRECORD: {
        if ("layout/activity_village_request_record_0".equals(tag)) {
          return new ActivityVillageRequestRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_request_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGESTRUCTURE: {
        if ("layout/activity_village_structure_0".equals(tag)) {
          return new ActivityVillageStructureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_village_structure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVILLAGERINFO: {
        if ("layout/activity_villager_info_0".equals(tag)) {
          return new ActivityVillagerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_villager_info is invalid. Received: " + tag);
      }
      // The tag here is "layout/activity_villagerank_0" with no underscore, while the previous
      // case expects "activity_villager_info"; each is matched literally.
      case  LAYOUT_ACTIVITYVILLAGERANK: {
        if ("layout/activity_villagerank_0".equals(tag)) {
          return new ActivityVillagerankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_villagerank is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONITEM: {
        if ("layout/adapter_conversation_item_0".equals(tag)) {
          return new AdapterConversationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCUNPINING: {
        if ("layout/adapter_cun_pining_0".equals(tag)) {
          return new AdapterCunPiningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cun_pining is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMORERELAY: {
        if ("layout/adapter_more_relay_0".equals(tag)) {
          return new AdapterMoreRelayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_more_relay is invalid. Received: " + tag);
      }
      // Internal id 50, the last value this switch handles; ids 51 and above belong to
      // createBindingSecondGroup.
      case  LAYOUT_ADAPTERNEWHOTITEM: {
        if ("layout/adapter_new_hot_item_0".equals(tag)) {
          return new AdapterNewHotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_new_hot_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id that has no case in this switch. getDataBinder never passes
    // one, because groupId 0 covers exactly 1 to 50 and each of those has a case.
    return null;
  }

  /**
   * Same contract as createBindingFirstGroup, for internal ids 51 to 75. It returns the binding
   * when the tag matches, throws IllegalArgumentException when it does not, and returns null for
   * an id it has no case for.
   */
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // As in the first group, every case returns or throws, so no breaks are needed.
    switch(internalId) {
      // Internal id 51, reached from getDataBinder because (51 - 1) / 50 = 1.
      case  LAYOUT_ADAPTERPININFOLIST: {
        if ("layout/adapter_pin_info_list_0".equals(tag)) {
          return new AdapterPinInfoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pin_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTRELAY: {
        if ("layout/adapter_select_relay_0".equals(tag)) {
          return new AdapterSelectRelayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_relay is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPEIMAGEONE: {
        if ("layout/adapter_type_image_one_0".equals(tag)) {
          return new AdapterTypeImageOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_image_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPEIMAGETEXT: {
        if ("layout/adapter_type_image_text_0".equals(tag)) {
          return new AdapterTypeImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_image_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPEINFOCHUCHUANG: {
        if ("layout/adapter_type_info_chuchuang_0".equals(tag)) {
          return new AdapterTypeInfoChuchuangBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_info_chuchuang is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPENEWIMAGE: {
        if ("layout/adapter_type_new_image_0".equals(tag)) {
          return new AdapterTypeNewImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_new_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPEPINGOU: {
        if ("layout/adapter_type_pingou_0".equals(tag)) {
          return new AdapterTypePingouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_pingou is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPEREPOST: {
        if ("layout/adapter_type_repost_0".equals(tag)) {
          return new AdapterTypeRepostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_repost is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTYPEVIDEO: {
        if ("layout/adapter_type_video_0".equals(tag)) {
          return new AdapterTypeVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_type_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPBUY: {
        if ("layout/fragment_group_buy_0".equals(tag)) {
          return new FragmentGroupBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPBUYCHILD: {
        if ("layout/fragment_group_buy_child_0".equals(tag)) {
          return new FragmentGroupBuyChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_buy_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKCHILD: {
        if ("layout/fragment_rank_child_0".equals(tag)) {
          return new FragmentRankChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_child is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMOVINGHEAD: {
        if ("layout/include_moving_head_0".equals(tag)) {
          return new IncludeMovingHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_moving_head is invalid. Received: " + tag);
      }
      // The layout name item_line_0_5 already ends in digits, so the expected tag
      // "layout/item_line_0_5_0" adds the usual _0 suffix after them. The exception message uses
      // the bare name without that suffix.
      case  LAYOUT_ITEMLINE05: {
        if ("layout/item_line_0_5_0".equals(tag)) {
          return new ItemLine05Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_line_0_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINE1DP: {
        if ("layout/item_line_1dp_0".equals(tag)) {
          return new ItemLine1dpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_line_1dp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVITYHEADER: {
        if ("layout/layout_activity_header_0".equals(tag)) {
          return new LayoutActivityHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_activity_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICBOTTOM: {
        if ("layout/layout_dynamic_bottom_0".equals(tag)) {
          return new LayoutDynamicBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICFORWARD: {
        if ("layout/layout_dynamic_forward_0".equals(tag)) {
          return new LayoutDynamicForwardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICHEADER: {
        if ("layout/layout_dynamic_header_0".equals(tag)) {
          return new LayoutDynamicHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICPINGOODS: {
        if ("layout/layout_dynamic_pingoods_0".equals(tag)) {
          return new LayoutDynamicPingoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_pingoods is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICTEXTPIC: {
        if ("layout/layout_dynamic_text_pic_0".equals(tag)) {
          return new LayoutDynamicTextPicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_text_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERWHITE: {
        if ("layout/layout_header_white_0".equals(tag)) {
          return new LayoutHeaderWhiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_white is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYSENSORACTIVITY: {
        if ("layout/video_play_sensor_activity_0".equals(tag)) {
          return new VideoPlaySensorActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_play_sensor_activity is invalid. Received: " + tag);
      }
      // Internal id 75, the highest one; its layout id 2131493765 is the largest key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_VIEWDYNAMICINFOHEAD: {
        if ("layout/view_dynamic_info_head_0".equals(tag)) {
          return new ViewDynamicInfoHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_info_head is invalid. Received: " + tag);
      }
    }
    // Reached when the id has no case here, for example a direct call with id 10, or any id from
    // 76 to 100 that getDataBinder would route to this method.
    return null;
  }

  /**
   * Entry point for a layout inflated with one root view. If the lookup gives 0, the layout is
   * unknown here and null is returned without touching the view. A known id requires a non-null
   * tag and then goes to the group method, whose binding or exception is passed straight through
   * to the caller.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, and the next check relies on that.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The constants start at 1, so a result of 0 is exactly the not-found case.
    if(internalId > 0) {
      // The group methods compare this tag against the expected "layout/<name>_0" string. The null
      // check here raises a distinct RuntimeException before any group method runs.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 internal ids
      int groupId = (internalId - 1) / 50;
      // Worked cases: internal id 1 gives (1 - 1) / 50 = 0 and 50 gives 49 / 50 = 0, so both go to
      // the first group. 51 gives 50 / 50 = 1 and 75 gives 74 / 50 = 1, so both go to the second
      // group. A groupId of 2 or more has no case and falls through to return null.
      switch(groupId) {
        case 0: {
          return createBindingFirstGroup(component, view, internalId, tag);
        }
        case 1: {
          return createBindingSecondGroup(component, view, internalId, tag);
        }
      }
    }
    // Returned for an unknown layout id and for any groupId without a case.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. For a known layout it checks the first
   * view's tag and throws RuntimeException if it is null. Every other path returns null, including
   * unknown layouts, so no layout listed here produces a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same rule that 0 means unknown as the single-view method.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is inspected; the other views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whatever the tag holds.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id through LayoutIds.LAYOUT_IDS_BY_TAG. A null
   * tag, or any tag that is not an exact key (for example one with a different suffix), returns 0.
   * Example: "layout/activity_pay_order_0" returns 2131492966, which INTERNAL_LAYOUT_ID_LOOKUP
   * maps to internal id 29.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without consulting the map.
    if(tag == null) {
      return 0;
    }
    // The boxed value is kept in a local so that a missing key can become 0; unboxing null
    // directly would throw NullPointerException.
    Integer tmpVal = LayoutIds.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id, so this mapper supplies no name for any BR id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Lists two further mappers for the framework to consult alongside this one, in a fixed order:
   * CommonDataBinderMapper first, then ExtraDataBinderMapper. Each call builds a new list and new
   * mapper instances, and the list is sized for exactly these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new CommonDataBinderMapper());
    result.add(new ExtraDataBinderMapper());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. It mirrors INTERNAL_LAYOUT_ID_LOOKUP:
   * each value here is a key there, and each tag key is the exact string the matching switch case
   * compares against. Adding, renaming or removing a layout therefore means updating the constant,
   * both tables and the switch case together.
   */
  public static class LayoutIds {
    /**
     * The initial capacity of 75 equals the number of entries. The shown code fills this map once
     * in the static block below and afterwards only reads it.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(75);

    static {
      // Entries appear in the same order as the internal ids, 1 through 75, so the nth put here
      // corresponds to the nth put in the initializer of INTERNAL_LAYOUT_ID_LOOKUP.
      LAYOUT_IDS_BY_TAG.put("layout/acitivity_add_person_send_0", 2131492909);
      LAYOUT_IDS_BY_TAG.put("layout/acitivity_black_list_0", 2131492910);
      LAYOUT_IDS_BY_TAG.put("layout/acitivity_smallvideo_bgm_0", 2131492911);
      LAYOUT_IDS_BY_TAG.put("layout/activity_add_content_0", 2131492912);
      LAYOUT_IDS_BY_TAG.put("layout/activity_add_del_0", 2131492913);
      LAYOUT_IDS_BY_TAG.put("layout/activity_address_list_0", 2131492915);
      LAYOUT_IDS_BY_TAG.put("layout/activity_canuse_store_0", 2131492923);
      LAYOUT_IDS_BY_TAG.put("layout/activity_chat_group_info_0", 2131492924);
      LAYOUT_IDS_BY_TAG.put("layout/activity_chat_list_0", 2131492925);
      LAYOUT_IDS_BY_TAG.put("layout/activity_chat_set_group_0", 2131492926);
      LAYOUT_IDS_BY_TAG.put("layout/activity_commit_ctification_0", 2131492928);
      LAYOUT_IDS_BY_TAG.put("layout/activity_cun_circle_0", 2131492931);
      LAYOUT_IDS_BY_TAG.put("layout/activity_cun_pining_0", 2131492933);
      LAYOUT_IDS_BY_TAG.put("layout/activity_cun_search_0", 2131492934);
      LAYOUT_IDS_BY_TAG.put("layout/activity_dynamic_info_0", 2131492936);
      LAYOUT_IDS_BY_TAG.put("layout/activity_dynamic_like_0", 2131492937);
      LAYOUT_IDS_BY_TAG.put("layout/activity_family_home_rank_0", 2131492941);
      LAYOUT_IDS_BY_TAG.put("layout/activity_familycode_0", 2131492942);
      LAYOUT_IDS_BY_TAG.put("layout/activity_forget_pwd_login_0", 2131492943);
      LAYOUT_IDS_BY_TAG.put("layout/activity_groupbuy_search_0", 2131492945);
      LAYOUT_IDS_BY_TAG.put("layout/activity_grouporder_refunds_0", 2131492946);
      LAYOUT_IDS_BY_TAG.put("layout/activity_healthy_0", 2131492947);
      LAYOUT_IDS_BY_TAG.put("layout/activity_home_bank_0", 2131492948);
      LAYOUT_IDS_BY_TAG.put("layout/activity_medal_ranking_0", 2131492958);
      LAYOUT_IDS_BY_TAG.put("layout/activity_more_relay_0", 2131492960);
      LAYOUT_IDS_BY_TAG.put("layout/activity_my_home_bank_0", 2131492961);
      LAYOUT_IDS_BY_TAG.put("layout/activity_my_home_manger_0", 2131492962);
      LAYOUT_IDS_BY_TAG.put("layout/activity_order_sucess_0", 2131492965);
      LAYOUT_IDS_BY_TAG.put("layout/activity_pay_order_0", 2131492966);
      LAYOUT_IDS_BY_TAG.put("layout/activity_person_search_result_0", 2131492968);
      LAYOUT_IDS_BY_TAG.put("layout/activity_pingou_jump_0", 2131492970);
      LAYOUT_IDS_BY_TAG.put("layout/activity_push_recommend_0", 2131492972);
      LAYOUT_IDS_BY_TAG.put("layout/activity_pwd_login_0", 2131492973);
      LAYOUT_IDS_BY_TAG.put("layout/activity_rectification_0", 2131492977);
      LAYOUT_IDS_BY_TAG.put("layout/activity_redeem_result_0", 2131492978);
      LAYOUT_IDS_BY_TAG.put("layout/activity_replace_label_0", 2131492980);
      LAYOUT_IDS_BY_TAG.put("layout/activity_select_relay_0", 2131492984);
      LAYOUT_IDS_BY_TAG.put("layout/activity_send_dynamic_0", 2131492985);
      LAYOUT_IDS_BY_TAG.put("layout/activity_set_pwd_0", 2131492987);
      LAYOUT_IDS_BY_TAG.put("layout/activity_share_poster_0", 2131492989);
      LAYOUT_IDS_BY_TAG.put("layout/activity_signin_calendar_0", 2131492991);
      LAYOUT_IDS_BY_TAG.put("layout/activity_village_event_0", 2131493001);
      LAYOUT_IDS_BY_TAG.put("layout/activity_village_request_record_0", 2131493002);
      LAYOUT_IDS_BY_TAG.put("layout/activity_village_structure_0", 2131493003);
      LAYOUT_IDS_BY_TAG.put("layout/activity_villager_info_0", 2131493005);
      LAYOUT_IDS_BY_TAG.put("layout/activity_villagerank_0", 2131493006);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_conversation_item_0", 2131493020);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_cun_pining_0", 2131493021);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_more_relay_0", 2131493032);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_new_hot_item_0", 2131493033);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_pin_info_list_0", 2131493034);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_select_relay_0", 2131493038);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_image_one_0", 2131493039);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_image_text_0", 2131493040);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_info_chuchuang_0", 2131493041);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_new_image_0", 2131493046);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_pingou_0", 2131493048);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_repost_0", 2131493049);
      LAYOUT_IDS_BY_TAG.put("layout/adapter_type_video_0", 2131493050);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_conversation_list_0", 2131493162);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_group_buy_0", 2131493174);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_group_buy_child_0", 2131493175);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_rank_child_0", 2131493234);
      LAYOUT_IDS_BY_TAG.put("layout/include_moving_head_0", 2131493306);
      // Tag for the layout named item_line_0_5, followed by the common _0 suffix.
      LAYOUT_IDS_BY_TAG.put("layout/item_line_0_5_0", 2131493365);
      LAYOUT_IDS_BY_TAG.put("layout/item_line_1dp_0", 2131493366);
      LAYOUT_IDS_BY_TAG.put("layout/layout_activity_header_0", 2131493452);
      LAYOUT_IDS_BY_TAG.put("layout/layout_dynamic_bottom_0", 2131493464);
      LAYOUT_IDS_BY_TAG.put("layout/layout_dynamic_forward_0", 2131493465);
      LAYOUT_IDS_BY_TAG.put("layout/layout_dynamic_header_0", 2131493466);
      LAYOUT_IDS_BY_TAG.put("layout/layout_dynamic_pingoods_0", 2131493467);
      LAYOUT_IDS_BY_TAG.put("layout/layout_dynamic_text_pic_0", 2131493468);
      LAYOUT_IDS_BY_TAG.put("layout/layout_header_white_0", 2131493474);
      LAYOUT_IDS_BY_TAG.put("layout/video_play_sensor_activity_0", 2131493761);
      // Last entry; it maps to the largest layout id and so to internal id 75.
      LAYOUT_IDS_BY_TAG.put("layout/view_dynamic_info_head_0", 2131493765);
    }
  }
}
