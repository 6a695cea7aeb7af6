/*
 * Shows a bottom sheet with a video's author avatar and nickname above the video's title text.
 * Tapping the avatar or the nickname dismisses the sheet and then calls the registered listener.
 * The two-argument constructor keeps the video in a field and also in the arguments bundle. A
 * sheet rebuilt through the empty constructor therefore gets the video back from the arguments in
 * onCreateView.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvonex.zhengecun.R;

/** A video's whole text under its author; tapping the author asks the player to open the author's page. */
public class ArticleDialog extends BottomSheetDialogFragment {

    public interface onClick {
        void showGerenDetail();
    }

    public Activity activity;
    public VideoItem video;
    public onClick listener;

    /**
     * On this path the fields are null until onCreateView fills them from the arguments.
     */
    public ArticleDialog() {
    }

    public ArticleDialog(Activity activity, VideoItem video) {
        this.activity = activity;
        this.video = video;
        Bundle arguments = new Bundle();
        arguments.putSerializable("video", video);
        setArguments(arguments);
    }

    public void setOnClick(onClick listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null video means the instance came from the empty constructor, so both the activity
        // and the video are read from the arguments.
        if (video == null) {
            activity = getActivity();
            video = (VideoItem) getArguments().getSerializable("video");
        }
        View view = inflater.inflate(R.layout.dialog_article, container, false);
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView nickname = view.findViewById(R.id.nickname);
        TextView content = view.findViewById(R.id.content);
        // With no author, the avatar and nickname stay as inflated, but the title is still set.
        if (video.share_customer != null) {
            ImageLoader.load(activity, avatar, video.share_customer.avatar);
            nickname.setText(video.share_customer.nickname);
        }
        content.setText(video.title);
        // The listener is read at tap time, so setOnClick may be called after the view exists;
        // with no listener a tap only dismisses the sheet.
        View.OnClickListener author = v -> {
            dismiss();
            if (listener != null) listener.showGerenDetail();
        };
        avatar.setOnClickListener(author);
        nickname.setOnClickListener(author);
        return view;
    }
}
