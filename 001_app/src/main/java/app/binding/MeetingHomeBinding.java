/*
 * Holds typed references to the views of the fragment_meeting_home layout, so callers reach them
 * as fields instead of looking each one up. Control enters through inflate or inflateAttached,
 * which inflate the layout and pass the new root to bind, or through bind directly when the view
 * already exists. bind looks up 35 child ids in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws, naming the first id it could not find. Once built,
 * every field is final and never reassigned, and getRoot returns the LinearLayout at the top of
 * the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.lanlenix.en.R;

/**
 * Implements ViewBinding so code that handles any binding can reach its root through getRoot.
 * Instances are built by bind, or through the public constructor when a caller already holds every
 * view.
 */
public final class MeetingHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind fills it by casting the view it was given, not by a child
   * lookup, so it is the very object passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSupply;

  @NonNull
  public final ConstraintLayout clUpcoming;

  @NonNull
  public final ImageView ivMeetingLogo;

  /**
   * Bound from the layout id ivMeetingLogo_2. The field name drops the underscore, so searching
   * the layout XML for this field name will not find the id.
   */
  @NonNull
  public final ImageView ivMeetingLogo2;

  @NonNull
  public final ImageView ivNextRecommend;

  @NonNull
  public final ImageView ivNextSupply;

  @NonNull
  public final ImageView ivNextUpcoming;

  @NonNull
  public final ImageView ivPreRecommend;

  @NonNull
  public final ImageView ivPreSupply;

  @NonNull
  public final ImageView ivPreUpcoming;

  @NonNull
  public final LinearLayout llNoAuth;

  @NonNull
  public final ConstraintLayout rlEvents;

  @NonNull
  public final ConstraintLayout rlRecommend;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvHomeFind;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvSupply;

  @NonNull
  public final RecyclerView rvUpcoming;

  /**
   * Found as a descendant of the root, not the root itself, so refresh handling has to go through
   * this field rather than through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRef;

  @NonNull
  public final TextView tvEmailUs;

  @NonNull
  public final TextView tvEvents;

  @NonNull
  public final TextView tvEventsPosition;

  @NonNull
  public final TextView tvLogoPosition;

  @NonNull
  public final TextView tvMeetingContent;

  @NonNull
  public final TextView tvMeetingLocation;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMoreSupply;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendPosition;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final TextView tvSupplyPosition;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final TextView tvUpcomingPosition;

  /**
   * Looked up last in bind. A layout missing only this view still fails after all 34 earlier
   * lookups succeed, and the exception then names vpLogo.
   */
  @NonNull
  public final ViewPager2 vpLogo;

  /**
   * Several neighbouring parameters share a type (eight ImageViews, fifteen TextViews). A swapped
   * argument in bind would still compile but would wire the wrong view to a field, so the
   * parameter order must match the argument order there.
   */
  public MeetingHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSupply, @NonNull ConstraintLayout clUpcoming,
      @NonNull ImageView ivMeetingLogo, @NonNull ImageView ivMeetingLogo2,
      @NonNull ImageView ivNextRecommend, @NonNull ImageView ivNextSupply,
      @NonNull ImageView ivNextUpcoming, @NonNull ImageView ivPreRecommend,
      @NonNull ImageView ivPreSupply, @NonNull ImageView ivPreUpcoming,
      @NonNull LinearLayout llNoAuth, @NonNull ConstraintLayout rlEvents,
      @NonNull ConstraintLayout rlRecommend, @NonNull RecyclerView rvEvents,
      @NonNull RecyclerView rvHomeFind, @NonNull RecyclerView rvRecommend,
      @NonNull RecyclerView rvSupply, @NonNull RecyclerView rvUpcoming,
      @NonNull SwipeRefreshLayout swipeRef, @NonNull TextView tvEmailUs,
      @NonNull TextView tvEvents, @NonNull TextView tvEventsPosition,
      @NonNull TextView tvLogoPosition, @NonNull TextView tvMeetingContent,
      @NonNull TextView tvMeetingLocation, @NonNull TextView tvMeetingName,
      @NonNull TextView tvMeetingTime, @NonNull TextView tvMoreSupply,
      @NonNull TextView tvRecommend, @NonNull TextView tvRecommendPosition,
      @NonNull TextView tvSupply, @NonNull TextView tvSupplyPosition,
      @NonNull TextView tvUpcoming, @NonNull TextView tvUpcomingPosition,
      @NonNull ViewPager2 vpLogo) {
    // No checks are made here; that no field is null rests on bind having tested each view before
    // calling this constructor.
    this.rootView = rootView;
    this.clSupply = clSupply;
    this.clUpcoming = clUpcoming;
    this.ivMeetingLogo = ivMeetingLogo;
    this.ivMeetingLogo2 = ivMeetingLogo2;
    this.ivNextRecommend = ivNextRecommend;
    this.ivNextSupply = ivNextSupply;
    this.ivNextUpcoming = ivNextUpcoming;
    this.ivPreRecommend = ivPreRecommend;
    this.ivPreSupply = ivPreSupply;
    this.ivPreUpcoming = ivPreUpcoming;
    this.llNoAuth = llNoAuth;
    this.rlEvents = rlEvents;
    this.rlRecommend = rlRecommend;
    this.rvEvents = rvEvents;
    this.rvHomeFind = rvHomeFind;
    this.rvRecommend = rvRecommend;
    this.rvSupply = rvSupply;
    this.rvUpcoming = rvUpcoming;
    this.swipeRef = swipeRef;
    this.tvEmailUs = tvEmailUs;
    this.tvEvents = tvEvents;
    this.tvEventsPosition = tvEventsPosition;
    this.tvLogoPosition = tvLogoPosition;
    this.tvMeetingContent = tvMeetingContent;
    this.tvMeetingLocation = tvMeetingLocation;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMoreSupply = tvMoreSupply;
    this.tvRecommend = tvRecommend;
    this.tvRecommendPosition = tvRecommendPosition;
    this.tvSupply = tvSupply;
    this.tvSupplyPosition = tvSupplyPosition;
    this.tvUpcoming = tvUpcoming;
    this.tvUpcomingPosition = tvUpcomingPosition;
    this.vpLogo = vpLogo;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the root in XML are not resolved
   * against any container. Use inflateAttached when a parent is available.
   */
  @NonNull
  public static MeetingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static MeetingHomeBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, the inflater would return
    // the parent instead of the inflated root, and bind would then search and cast the wrong view.
    // Attaching is done by hand afterwards.
    View view = inflater.inflate(cn.lanlenix.en.R.layout.fragment_meeting_home, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown while the
    // inflated view is already a child of the parent.
    return bind(view);
  }

  /**
   * Works on a view that was inflated elsewhere and does no inflation of its own. Each lookup
   * searches the descendants of rootView. The first null result skips the rest of the chain and
   * falls through to the throw at the end.
   */
  @NonNull
  public static MeetingHomeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the chain falls through it names
    // the view that was absent. Example: if clSupply is found but clUpcoming is not, id has just
    // been set to R.id.clUpcoming, and the message names that resource.
    int id = R.id.clSupply;
    ConstraintLayout clSupply = ViewBindings.findChildViewById(rootView, R.id.clSupply);
    // Each nested if adds one more required view. The nesting keeps every found view in scope
    // until the single constructor call at the innermost level, where all of them are known to be
    // non-null.
    if (clSupply != null) {
      id = R.id.clUpcoming;
      ConstraintLayout clUpcoming = ViewBindings.findChildViewById(rootView, R.id.clUpcoming);
      if (clUpcoming != null) {
        id = R.id.ivMeetingLogo;
        ImageView ivMeetingLogo = ViewBindings.findChildViewById(rootView, R.id.ivMeetingLogo);
        if (ivMeetingLogo != null) {
          id = R.id.ivMeetingLogo_2;
          ImageView ivMeetingLogo2 = ViewBindings.findChildViewById(rootView, R.id.ivMeetingLogo_2);
          if (ivMeetingLogo2 != null) {
            id = R.id.ivNextRecommend;
            ImageView ivNextRecommend = ViewBindings.findChildViewById(rootView, R.id.ivNextRecommend);
            if (ivNextRecommend != null) {
              id = R.id.ivNextSupply;
              ImageView ivNextSupply = ViewBindings.findChildViewById(rootView, R.id.ivNextSupply);
              if (ivNextSupply != null) {
                id = R.id.ivNextUpcoming;
                ImageView ivNextUpcoming = ViewBindings.findChildViewById(rootView, R.id.ivNextUpcoming);
                if (ivNextUpcoming != null) {
                  id = R.id.ivPreRecommend;
                  ImageView ivPreRecommend = ViewBindings.findChildViewById(rootView, R.id.ivPreRecommend);
                  if (ivPreRecommend != null) {
                    id = R.id.ivPreSupply;
                    ImageView ivPreSupply = ViewBindings.findChildViewById(rootView, R.id.ivPreSupply);
                    if (ivPreSupply != null) {
                      id = R.id.ivPreUpcoming;
                      ImageView ivPreUpcoming = ViewBindings.findChildViewById(rootView, R.id.ivPreUpcoming);
                      if (ivPreUpcoming != null) {
                        id = R.id.llNoAuth;
                        LinearLayout llNoAuth = ViewBindings.findChildViewById(rootView, R.id.llNoAuth);
                        if (llNoAuth != null) {
                          id = R.id.rlEvents;
                          ConstraintLayout rlEvents = ViewBindings.findChildViewById(rootView, R.id.rlEvents);
                          if (rlEvents != null) {
                            id = R.id.rlRecommend;
                            ConstraintLayout rlRecommend = ViewBindings.findChildViewById(rootView, R.id.rlRecommend);
                            if (rlRecommend != null) {
                              id = R.id.rvEvents;
                              RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, R.id.rvEvents);
                              if (rvEvents != null) {
                                id = R.id.rvHomeFind;
                                RecyclerView rvHomeFind = ViewBindings.findChildViewById(rootView, R.id.rvHomeFind);
                                if (rvHomeFind != null) {
                                  id = R.id.rvRecommend;
                                  RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, R.id.rvRecommend);
                                  if (rvRecommend != null) {
                                    id = R.id.rvSupply;
                                    RecyclerView rvSupply = ViewBindings.findChildViewById(rootView, R.id.rvSupply);
                                    if (rvSupply != null) {
                                      id = R.id.rvUpcoming;
                                      RecyclerView rvUpcoming = ViewBindings.findChildViewById(rootView, R.id.rvUpcoming);
                                      if (rvUpcoming != null) {
                                        id = R.id.swipeRef;
                                        SwipeRefreshLayout swipeRef = ViewBindings.findChildViewById(rootView, R.id.swipeRef);
                                        if (swipeRef != null) {
                                          id = R.id.tvEmailUs;
                                          TextView tvEmailUs = ViewBindings.findChildViewById(rootView, R.id.tvEmailUs);
                                          if (tvEmailUs != null) {
                                            id = R.id.tvEvents;
                                            TextView tvEvents = ViewBindings.findChildViewById(rootView, R.id.tvEvents);
                                            if (tvEvents != null) {
                                              id = R.id.tvEventsPosition;
                                              TextView tvEventsPosition = ViewBindings.findChildViewById(rootView, R.id.tvEventsPosition);
                                              if (tvEventsPosition != null) {
                                                id = R.id.tvLogoPosition;
                                                TextView tvLogoPosition = ViewBindings.findChildViewById(rootView, R.id.tvLogoPosition);
                                                if (tvLogoPosition != null) {
                                                  id = R.id.tvMeetingContent;
                                                  TextView tvMeetingContent = ViewBindings.findChildViewById(rootView, R.id.tvMeetingContent);
                                                  if (tvMeetingContent != null) {
                                                    id = R.id.tvMeetingLocation;
                                                    TextView tvMeetingLocation = ViewBindings.findChildViewById(rootView, R.id.tvMeetingLocation);
                                                    if (tvMeetingLocation != null) {
                                                      id = R.id.tvMeetingName;
                                                      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, R.id.tvMeetingName);
                                                      if (tvMeetingName != null) {
                                                        id = R.id.tvMeetingTime;
                                                        TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, R.id.tvMeetingTime);
                                                        if (tvMeetingTime != null) {
                                                          id = R.id.tvMoreSupply;
                                                          TextView tvMoreSupply = ViewBindings.findChildViewById(rootView, R.id.tvMoreSupply);
                                                          if (tvMoreSupply != null) {
                                                            id = R.id.tvRecommend;
                                                            TextView tvRecommend = ViewBindings.findChildViewById(rootView, R.id.tvRecommend);
                                                            if (tvRecommend != null) {
                                                              id = R.id.tvRecommendPosition;
                                                              TextView tvRecommendPosition = ViewBindings.findChildViewById(rootView, R.id.tvRecommendPosition);
                                                              if (tvRecommendPosition != null) {
                                                                id = R.id.tvSupply;
                                                                TextView tvSupply = ViewBindings.findChildViewById(rootView, R.id.tvSupply);
                                                                if (tvSupply != null) {
                                                                  id = R.id.tvSupplyPosition;
                                                                  TextView tvSupplyPosition = ViewBindings.findChildViewById(rootView, R.id.tvSupplyPosition);
                                                                  if (tvSupplyPosition != null) {
                                                                    id = R.id.tvUpcoming;
                                                                    TextView tvUpcoming = ViewBindings.findChildViewById(rootView, R.id.tvUpcoming);
                                                                    if (tvUpcoming != null) {
                                                                      id = R.id.tvUpcomingPosition;
                                                                      TextView tvUpcomingPosition = ViewBindings.findChildViewById(rootView, R.id.tvUpcomingPosition);
                                                                      if (tvUpcomingPosition != null) {
                                                                        id = R.id.vpLogo;
                                                                        ViewPager2 vpLogo = ViewBindings.findChildViewById(rootView, R.id.vpLogo);
                                                                        if (vpLogo != null) {
                                                                          // Reached only when all 35 lookups returned
                                                                          // non-null. The root is cast to LinearLayout here,
                                                                          // so a layout whose top view is another type throws
                                                                          // ClassCastException instead of the message below.
                                                                          return new MeetingHomeBinding((LinearLayout) rootView, clSupply, clUpcoming, ivMeetingLogo, ivMeetingLogo2, ivNextRecommend, ivNextSupply, ivNextUpcoming, ivPreRecommend, ivPreSupply, ivPreUpcoming, llNoAuth, rlEvents, rlRecommend, rvEvents, rvHomeFind, rvRecommend, rvSupply, rvUpcoming, swipeRef, tvEmailUs, tvEvents, tvEventsPosition, tvLogoPosition, tvMeetingContent, tvMeetingLocation, tvMeetingName, tvMeetingTime, tvMoreSupply, tvRecommend, tvRecommendPosition, tvSupply, tvSupplyPosition, tvUpcoming, tvUpcomingPosition, vpLogo);
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the package:type/entry form of the id, so the message shows the
    // readable name of the missing view rather than a raw integer.
    String resourceName = rootView.getResources().getResourceName(id);
    // None of bind, inflate or inflateAttached catches this, so a layout missing any required view
    // surfaces as a NullPointerException at the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
