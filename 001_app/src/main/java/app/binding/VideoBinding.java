/*
 * Collects the views of the video layout under a RelativeLayout root: a player view, a media
 * control view, notice panels and several status TextViews. bind finds sixteen children by ID in a
 * fixed order. One of them, liveDownTime, is an included layout, and bind wraps it in its own
 * DownTimeBinding rather than keeping it as a plain view. The inflate overloads create the tree
 * and route it through bind; a missing child stops the process with an exception naming it, and
 * the final fields refer to that single tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.live.MediaControlView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootField;

  /**
   * Holds a nested binding for the view found under R.id.liveDownTime, not the View itself.
   */
  @NonNull
  public final DownTimeBinding liveDownTime;

  @NonNull
  public final RelativeLayout llNum;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final MediaControlView mediaControl;

  @NonNull
  public final LinearLayout noticeBtConnect;

  @NonNull
  public final LinearLayout noticeBtData;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvNoLive;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final SuperPlayerView video;

  @NonNull
  public final LinearLayout videoNotice;

  public VideoBinding(@NonNull RelativeLayout root, @NonNull DownTimeBinding liveDownTime,
      @NonNull RelativeLayout llNum, @NonNull LinearLayout loading,
      @NonNull MediaControlView mediaControl, @NonNull LinearLayout noticeBtConnect,
      @NonNull LinearLayout noticeBtData, @NonNull TextView tvConnect,
      @NonNull TextView tvContinue, @NonNull TextView tvFinish, @NonNull TextView tvLiveEnd,
      @NonNull TextView tvNoLive, @NonNull TextView tvNoLogin, @NonNull TextView tvNotice,
      @NonNull TextView tvNum, @NonNull SuperPlayerView video,
      @NonNull LinearLayout videoNotice) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootField;
  }

  /**
   * Sets id before each lookup so that the error path names the child that returned null. For
   * example, if every view through tv_finish is found and tvLiveEnd is not, id holds
   * R.id.tvLiveEnd. No further child is checked after the first miss.
   */
  @NonNull
  public static VideoBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.liveDownTime;
      // Looked up as a plain View because the included layout is bound separately on the next
      // lines.
      View liveDownTime = ViewBindings.findChildViewById(view, R.id.liveDownTime);
      if (liveDownTime != null) {
        // DownTimeBinding.bind runs on the included view before llNum is searched, so any failure
        // inside it surfaces ahead of the checks on the remaining children.
        DownTimeBinding binding_liveDownTime = DownTimeBinding.bind(liveDownTime);
        id = R.id.llNum;
        RelativeLayout llNum = ViewBindings.findChildViewById(view, R.id.llNum);
        if (llNum != null) {
          id = R.id.loading;
          LinearLayout loading = ViewBindings.findChildViewById(view, R.id.loading);
          if (loading != null) {
            // Several entries, such as media_control and notice_bt_connect, use snake_case while
            // the fields are camelCase, and error messages show the resource entry form.
            id = R.id.media_control;
            MediaControlView mediaControl = ViewBindings.findChildViewById(view, R.id.media_control);
            if (mediaControl != null) {
              id = R.id.notice_bt_connect;
              LinearLayout noticeBtConnect = ViewBindings.findChildViewById(view, R.id.notice_bt_connect);
              if (noticeBtConnect != null) {
                id = R.id.notice_bt_data;
                LinearLayout noticeBtData = ViewBindings.findChildViewById(view, R.id.notice_bt_data);
                if (noticeBtData != null) {
                  id = R.id.tv_connect;
                  TextView tvConnect = ViewBindings.findChildViewById(view, R.id.tv_connect);
                  if (tvConnect != null) {
                    id = R.id.tv_continue;
                    TextView tvContinue = ViewBindings.findChildViewById(view, R.id.tv_continue);
                    if (tvContinue != null) {
                      id = R.id.tv_finish;
                      TextView tvFinish = ViewBindings.findChildViewById(view, R.id.tv_finish);
                      if (tvFinish != null) {
                        id = R.id.tvLiveEnd;
                        TextView tvLiveEnd = ViewBindings.findChildViewById(view, R.id.tvLiveEnd);
                        if (tvLiveEnd != null) {
                          id = R.id.tvNoLive;
                          TextView tvNoLive = ViewBindings.findChildViewById(view, R.id.tvNoLive);
                          if (tvNoLive != null) {
                            id = R.id.tvNoLogin;
                            TextView tvNoLogin = ViewBindings.findChildViewById(view, R.id.tvNoLogin);
                            if (tvNoLogin != null) {
                              id = R.id.tv_notice;
                              TextView tvNotice = ViewBindings.findChildViewById(view, R.id.tv_notice);
                              if (tvNotice != null) {
                                id = R.id.tv_num;
                                TextView tvNum = ViewBindings.findChildViewById(view, R.id.tv_num);
                                if (tvNum != null) {
                                  id = R.id.video;
                                  // The player's ID entry is named video, like the layout
                                  // R.layout.video. These are separate resource types and do not
                                  // collide.
                                  SuperPlayerView video = ViewBindings.findChildViewById(view, R.id.video);
                                  if (video != null) {
                                    id = R.id.video_notice;
                                    LinearLayout videoNotice = ViewBindings.findChildViewById(view, R.id.video_notice);
                                    if (videoNotice != null) {
                                      // Reached only after all sixteen lookups succeed. The root
                                      // cast requires a RelativeLayout and throws
                                      // ClassCastException otherwise.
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
    // The message carries the full package:type/entry name from getResourceName rather than the
    // raw integer ID.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the returned view as the layout
    // root. A true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
