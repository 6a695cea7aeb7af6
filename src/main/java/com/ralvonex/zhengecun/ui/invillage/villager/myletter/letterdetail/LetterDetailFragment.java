/*
 * Shows one mailbox letter by id, either to a regular viewer or, when role is 2, to a manager who
 * can act on a pending letter. newInstance packs the id and role into arguments that
 * parseArguments reads back. initView then asks LetterDetailPresenter to load the detail, and the
 * presenter answers through showLetter or showError. showLetter caches the letter and fills the
 * bound views, and the click handler later reads that cached letter to play audio. View binding
 * and EventBus registration are made in onCreateView and undone in onDestroyView, which also stops
 * audio playback.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.lxj.xpopup.core.BasePopupView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.widget.fonttextview.FontTextView;
import com.ralvonex.zhengecun.widget.popup.MailBackDialog;
import com.ralvonex.zhengecun.widget.scorestar.MailStarLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.AudioPlayer;
import unnamed.BaseFragment2;
import unnamed.DateUtils;
import unnamed.DetailRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import unnamed.ImageLoader;
import unnamed.LetterDetail;
import unnamed.LetterDetailView;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TransferDialogFragment;

public class LetterDetailFragment extends BaseFragment2<LetterDetailPresenter> implements LetterDetailView {


    public TextView tvTitle;
    public TextView tvVoiceLenth;
    public FontTextView tvContent;
    public RelativeLayout rlpicture;
    public NineGridImageView rvDetailPictures;
    public TextView tvReplyMan;
    public TextView tvReplyTime;
    public TextView tvReplyContent;
    public LinearLayout llReply;
    public LinearLayout llVoice;
    public ImageView ivAnim1;
    public ImageView ivAnim2;
    public MailStarLayout StarScore;
    public LinearLayout llMyEvalution;
    public LinearLayout llManagerDo;
    public TextView tvManagerDel;
    public TextView tvManagerBack;
    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvStatus;
    public TextView tvLetterType;
    public LinearLayout llDelVoice;
    public TextView tvDelVoiceLenth;
    public ImageView ivDelAnim1;
    public ImageView ivDelAnim2;
    public NineGridImageView rvDelImages;

    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView unbinds it, which nulls
     * the view fields above.
     */
    public Unbinder unbinder;

    /**
     * Letter id read in parseArguments; it is used for the initial load, the returnMail call, the
     * TransferDialogFragment argument and the reload on DetailRefreshEvent.
     */
    public String mailId;

    /**
     * Viewer role; a value of 2 switches the title and, for a letter with status 0, shows the
     * llManagerDo action row.
     */
    public int role;

    /**
     * Set by showLetter; the two voice cases in onViewClicked read their record urls from it.
     */
    public LetterDetail letter;

    /**
     * The keys "mail_id" and "role" must match those read in parseArguments; e.g. newInstance(2,
     * id) later yields role 2 and the manager title in initView.
     */
    public static LetterDetailFragment newInstance(int role, String mailId) {
        LetterDetailFragment managerPageFragment = new LetterDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mail_id", mailId);
        bundle.putInt("role", role);
        managerPageFragment.setArguments(bundle);
        return managerPageFragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        mailId = bundle.getString("mail_id");
        role = bundle.getInt("role");
    }

    @Override
    public int getLayoutId() {
        return 2131493192;
    }

    /**
     * Builds a MailBackDialog whose reason listener calls returnMail with this mailId and the
     * entered reason. The observer is bound to this fragment; it shows a confirmation message and
     * hides the manager action row without inspecting the response.
     */
    public final void showBackDialog() {
        BasePopupView backPop = new MailBackDialog(mContext).setOnReasonListener(reason -> ApiClient.getApi().returnMail(mailId, reason).observe(this, response -> {
            showMessage("您已退回信件");
            llManagerDo.setVisibility(View.GONE);
        }));
        new PopupBuilder.Builder(mContext).asCustom(backPop);
        backPop.show();
    }


    /**
     * Delivered on the main thread because it touches views. It hides the manager actions and
     * reloads the same mailId so the shown status reflects the change. It is only received while
     * registered, between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSuccess(DetailRefreshEvent event) {
        this.llManagerDo.setVisibility(View.GONE);
        presenter.loadDetail(mailId);
    }

    /**
     * Relies on parseArguments having already set role and mailId; role 2 gives the title "处理信件",
     * and any other value gives "信件详情".
     */
    @Override
    public void initView(View rootView) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(role == 2 ? "处理信件" : "信件详情");
        presenter.loadDetail(mailId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding and registering happen after the base class has produced the view; each
        // registration here is paired with the unregister in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so nothing below this point may touch those
        // views; audio is stopped along with them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        AudioPlayer.stop();
    }

    /**
     * Receives clicks forwarded by LetterDetailFragment_ViewBinding for four views. The two voice
     * cases play either the letter's own recording or the handler's recording, and each animates
     * its matching pair of image views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manager_del:
                FragmentNavigator.addFragment(getFragmentManager(), TransferDialogFragment.newInstance(mailId), BaseActivity.CONTAINER_ID);
                break;
            case R.id.tv_manager_back:
                showBackDialog();
                break;
            case R.id.ll_voice:
                AudioPlayer.play(mContext, letter.sound_record, ivAnim1, ivAnim2, true);
                break;
            case R.id.ll_del_voice:
                AudioPlayer.play(mContext, letter.handle_sound_record, ivDelAnim1, ivDelAnim2, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void showLetter(final LetterDetail letter) {
        this.letter = letter;
        tvTitle.setText(letter.title);
        tvTitle.setVisibility(StringUtils2.isEmpty(letter.title) ? View.GONE : View.VISIBLE);
        tvContent.setText(letter.content);
        tvContent.setVisibility(StringUtils2.isEmpty(letter.content) ? View.GONE : View.VISIBLE);

        // Falls back to the default avatar resource when no avatar url is set
        ImageLoader.loadRounded(mContext, ivAvatar, StringUtils2.isEmpty(letter.avatar) ? Integer.valueOf(2131231440) : letter.avatar, 4.0F);
        tvName.setText(letter.customer_name);
        tvTime.setText(String.format("投递时间: %s", DateUtils.formatDateTime(letter.created_at)));
        tvLetterType.setText("分类： " + letter.type_txt);

        // When sound_record is empty, the voice row and its length are left untouched and keep
        // whatever visibility they already have.
        if (!StringUtils2.isEmpty(letter.sound_record)) {
            llVoice.setVisibility(StringUtils2.isEmpty(letter.sound_record) ? View.GONE : View.VISIBLE);
            tvVoiceLenth.setText(letter.sound_duration);
        }

        if (!(StringUtils2.isEmpty(letter.image_content))) {
            rlpicture.setVisibility(View.VISIBLE);
            // e.g. "a.jpg,b.jpg,c.jpg" gives three urls, so setShowStyle below gets 0, while one
            // or two urls give 1.
            final List<String> mData = Arrays.asList(letter.image_content.split(","));
            NineGridImageViewAdapter<String> imgAdapter = new NineGridImageViewAdapter<String>() {


                @Override
                public void onDisplayImage(Context context, ImageView imageView, String item) {
                    ImageLoader.loadRoundedImage(mContext, imageView, item, 5.0F);
                }

                @Override
                public ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }

                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    ImagePagerActivity.start(mContext, list, index,
                            new ImagePagerActivity.ImageSize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight()));
                }
            };
            rvDetailPictures.setShowStyle(mData.size() > 2 ? 0 : 1);
            rvDetailPictures.setAdapter(imgAdapter);
            rvDetailPictures.setImagesData(mData);
        }

        if (StringUtils2.isNotEmpty(letter.handle_image_content)) {
            // Made visible here for any non-empty value; the status 1 branch below sets the same
            // visibility again from the same field.
            rvDelImages.setVisibility(View.VISIBLE);
            final List<String> mData = Arrays.asList(letter.handle_image_content.split(","));
            NineGridImageViewAdapter<String> imgAdapter = new NineGridImageViewAdapter<String>() {

                @Override
                public void onDisplayImage(Context context, ImageView imageView, String item) {
                    ImageLoader.loadRoundedImage(mContext, imageView, item, 5.0F);
                }

                @Override
                public ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }

                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    ImagePagerActivity.start(mContext, list, index,
                            new ImagePagerActivity.ImageSize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight()));
                }
            };
            rvDelImages.setShowStyle(mData.size() > 2 ? 0 : 1);
            rvDelImages.setAdapter(imgAdapter);
            rvDelImages.setImagesData(mData);
        }

        // Any status other than 0 shows the reply block, but only status 1 fills its handler,
        // time, content, image and voice fields.
        llReply.setVisibility(letter.status == 0 ? View.GONE : View.VISIBLE);
        if (letter.status == 1) {
            tvReplyMan.setText(String.format("处理人: %s", letter.handle_name));
            tvReplyTime.setText(String.format("处理时间：%s", letter.handle_at));
            tvReplyContent.setText(letter.handle_content);

            rvDelImages.setVisibility(StringUtils2.isEmpty(letter.handle_image_content) ? View.GONE : View.VISIBLE);
            llDelVoice.setVisibility(StringUtils2.isEmpty(letter.handle_sound_record) ? View.GONE : View.VISIBLE);
            tvDelVoiceLenth.setText(letter.handle_sound_duration);
        }
        // Status 0 with role 2 reveals the manager actions. Status 1 shows the evaluation row only
        // when evaluate is non-zero and always applies score to the stars.
        switch (letter.status) {
            case 0:
                if (role == 2) {
                    llManagerDo.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                llReply.setVisibility(View.VISIBLE);
                llMyEvalution.setVisibility(letter.evaluate == 0 ? View.GONE : View.VISIBLE);
                StarScore.setScore(letter.score);
                break;
            default:
                break;
        }

        // Label trace: status 0 with no handle_name gives "待处理", and with a handler it gives
        // "处理中". Any other status gives "待评价" when evaluate is 0, otherwise "已处理". Each case picks
        // its own colour resource.
        if (letter.status == 0) {
            if (StringUtils2.isEmpty(letter.handle_name)) {
                tvStatus.setText("待处理");
                tvStatus.setTextColor(getResources().getColor(2131100058));
            } else {
                tvStatus.setText("处理中");
                tvStatus.setTextColor(getResources().getColor(2131100056));
            }
        } else {
            if (letter.evaluate == 0) {
                tvStatus.setText("待评价");
                tvStatus.setTextColor(getResources().getColor(2131100039));
            } else {
                tvStatus.setText("已处理");
                tvStatus.setTextColor(getResources().getColor(2131100057));
            }
        }
    }
}
