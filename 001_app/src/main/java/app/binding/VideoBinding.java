package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.viewbinding.RootViewProvider;
import app.viewbinding.ViewFinder;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.live.MediaControlView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Binding for the video layout. liveDownTime is stored as a DownTimeBinding built from the
 * included child view, not as a plain view. The root is a RelativeLayout.
 */
public final class VideoBinding implements RootViewProvider {
  @annotation.NonNull
  public final RelativeLayout rootField;

  @annotation.NonNull
  public final DownTimeBinding liveDownTime;

  @annotation.NonNull
  public final RelativeLayout llNum;

  @annotation.NonNull
  public final LinearLayout loading;

  @annotation.NonNull
  public final MediaControlView mediaControl;

  @annotation.NonNull
  public final LinearLayout noticeBtConnect;

  @annotation.NonNull
  public final LinearLayout noticeBtData;

  @annotation.NonNull
  public final TextView tvConnect;

  @annotation.NonNull
  public final TextView tvContinue;

  @annotation.NonNull
  public final TextView tvFinish;

  @annotation.NonNull
  public final TextView tvLiveEnd;

  @annotation.NonNull
  public final TextView tvNoLive;

  @annotation.NonNull
  public final TextView tvNoLogin;

  @annotation.NonNull
  public final TextView tvNotice;

  @annotation.NonNull
  public final TextView tvNum;

  @annotation.NonNull
  public final SuperPlayerView video;

  @annotation.NonNull
  public final LinearLayout videoNotice;

  /**
   * Stores all arguments without checks. Only bind enforces that each of the sixteen views is
   * present.
   */
  public VideoBinding(@annotation.NonNull RelativeLayout root, @annotation.NonNull DownTimeBinding liveDownTime,
      @annotation.NonNull RelativeLayout llNum, @annotation.NonNull LinearLayout loading,
      @annotation.NonNull MediaControlView mediaControl, @annotation.NonNull LinearLayout noticeBtConnect,
      @annotation.NonNull LinearLayout noticeBtData, @annotation.NonNull TextView tvConnect,
      @annotation.NonNull TextView tvContinue, @annotation.NonNull TextView tvFinish, @annotation.NonNull TextView tvLiveEnd,
      @annotation.NonNull TextView tvNoLive, @annotation.NonNull TextView tvNoLogin, @annotation.NonNull TextView tvNotice,
      @annotation.NonNull TextView tvNum, @annotation.NonNull SuperPlayerView video,
      @annotation.NonNull LinearLayout videoNotice) {
    this.rootField = root;
    this.liveDownTime = liveDownTime;
    this.llNum = llNum;
    this.loading = loading;
    this.mediaControl = mediaControl;
    this.noticeBtConnect = noticeBtConnect;
    this.noticeBtData = noticeBtData;
    this.tvConnect = tvConnect;
    this.tvContinue = tvContinue;
    this.tvFinish = tvFinish;
    this.tvLiveEnd = tvLiveEnd;
    this.tvNoLive = tvNoLive;
    this.tvNoLogin = tvNoLogin;
    this.tvNotice = tvNotice;
    this.tvNum = tvNum;
    this.video = video;
    this.videoNotice = videoNotice;
  }

  @Override
  @annotation.NonNull
  public RelativeLayout getRoot() {
    return rootField;
  }

  @annotation.NonNull
  public static VideoBinding bind(@annotation.NonNull View view) {
    // id always holds the lookup about to run. A null at any level breaks to the throw below, so
    // the message names the first missing view in this fixed order. Reordering the lookups changes
    // which view gets reported when several are missing.
    int id;
    missingId:
    {
      id = R.ViewIds.liveDownTime;
      View liveDownTime = ViewFinder.findViewByIdRecursive(view, R.ViewIds.liveDownTime);
      if (liveDownTime != null) {
        // The nested bind runs before id moves on. Any exception it throws propagates unchanged
        // instead of passing through the message below.
        DownTimeBinding binding_liveDownTime = DownTimeBinding.bind(liveDownTime);
        id = R.ViewIds.llNum;
        RelativeLayout llNum = ViewFinder.findViewByIdRecursive(view, R.ViewIds.llNum);
        if (llNum != null) {
          id = R.ViewIds.loading;
          LinearLayout loading = ViewFinder.findViewByIdRecursive(view, R.ViewIds.loading);
          if (loading != null) {
            // Several resource ids use snake_case (media_control, notice_bt_connect, tv_num),
            // while the fields use camelCase. The error shows the resource name.
            id = R.ViewIds.media_control;
            MediaControlView mediaControl = ViewFinder.findViewByIdRecursive(view, R.ViewIds.media_control);
            if (mediaControl != null) {
              id = R.ViewIds.notice_bt_connect;
              LinearLayout noticeBtConnect = ViewFinder.findViewByIdRecursive(view, R.ViewIds.notice_bt_connect);
              if (noticeBtConnect != null) {
                id = R.ViewIds.notice_bt_data;
                LinearLayout noticeBtData = ViewFinder.findViewByIdRecursive(view, R.ViewIds.notice_bt_data);
                if (noticeBtData != null) {
                  id = R.ViewIds.tv_connect;
                  TextView tvConnect = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_connect);
                  if (tvConnect != null) {
                    id = R.ViewIds.tv_continue;
                    TextView tvContinue = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_continue);
                    if (tvContinue != null) {
                      id = R.ViewIds.tv_finish;
                      TextView tvFinish = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_finish);
                      if (tvFinish != null) {
                        id = R.ViewIds.tvLiveEnd;
                        TextView tvLiveEnd = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvLiveEnd);
                        if (tvLiveEnd != null) {
                          id = R.ViewIds.tvNoLive;
                          TextView tvNoLive = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvNoLive);
                          if (tvNoLive != null) {
                            id = R.ViewIds.tvNoLogin;
                            TextView tvNoLogin = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tvNoLogin);
                            if (tvNoLogin != null) {
                              id = R.ViewIds.tv_notice;
                              TextView tvNotice = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_notice);
                              if (tvNotice != null) {
                                id = R.ViewIds.tv_num;
                                TextView tvNum = ViewFinder.findViewByIdRecursive(view, R.ViewIds.tv_num);
                                if (tvNum != null) {
                                  id = R.ViewIds.video;
                                  // The result is used as SuperPlayerView, so the view with this
                                  // id must be of that type.
                                  SuperPlayerView video = ViewFinder.findViewByIdRecursive(view, R.ViewIds.video);
                                  if (video != null) {
                                    id = R.ViewIds.video_notice;
                                    LinearLayout videoNotice = ViewFinder.findViewByIdRecursive(view, R.ViewIds.video_notice);
                                    if (videoNotice != null) {
                                      // The root is cast to RelativeLayout to match getRoot. A
                                      // different root type throws ClassCastException only after
                                      // all sixteen lookups succeed.
                                      return new VideoBinding((RelativeLayout) view, binding_liveDownTime, llNum,
                                          loading, mediaControl, noticeBtConnect, noticeBtData, tvConnect,
                                          tvContinue, tvFinish, tvLiveEnd, tvNoLive, tvNoLogin, tvNotice, tvNum,
                                          video, videoNotice);
                                    }
                                    break missingId;
                                  }
                                  break missingId;
                                }
                                break missingId;
                              }
                              break missingId;
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break, so id is the failing lookup. The local missingId does not
    // clash with the label, since labels and variables are separate namespaces.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @annotation.NonNull
  public static VideoBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static VideoBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind receives the layout root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
