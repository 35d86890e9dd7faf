/*
 * Gives typed access to the seventeen child views of the fragment_date_set layout. These are a top
 * ConstraintLayout, three LinearLayouts, three RecyclerViews, four SwitchCompat toggles, a
 * TabLayout and five TextViews. Both inflate methods create the layout and hand its root to bind,
 * and bind may also be called on a view that already contains the layout. bind resolves each child
 * id in a fixed order and builds the object only if all of them resolve. Otherwise it throws a
 * NullPointerException naming the first id that was absent. The object keeps only final view
 * references and does no work of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlenix.en.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public final and assigned once in the constructor. This class adds no listeners,
 * adapters or other state to the views it holds.
 */
public final class FragmentDateSetBinding implements ViewBinding {

    /**
     * The root comes from casting the view passed to bind rather than from a lookup, so that view
     * must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * clTop is looked up first, so when it is absent no other lookup runs and the message names
     * clTop, whatever else is missing.
     */
    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final LinearLayout llAfternoon;

    @NonNull
    public final LinearLayout llEvening;

    @NonNull
    public final LinearLayout llMorning;

    /**
     * This class sets no adapter or layout manager on the three RecyclerView fields; it only
     * stores them.
     */
    @NonNull
    public final RecyclerView rvAfternoonTime;

    @NonNull
    public final RecyclerView rvEveningTime;

    @NonNull
    public final RecyclerView rvMorningTime;

    /**
     * The four SwitchCompat fields are stored as found, and bind attaches no change listener and
     * sets no checked state.
     */
    @NonNull
    public final SwitchCompat switchTimeAfter;

    @NonNull
    public final SwitchCompat switchTimeAll;

    @NonNull
    public final SwitchCompat switchTimeEvening;

    @NonNull
    public final SwitchCompat switchTimeMorning;

    /**
     * If a view under the tabs id is of a class other than TabLayout, the implicit cast in bind
     * throws a ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTimeLine;

    /**
     * This id differs from tvTimeLine only by its trailing digit, and both are required, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final TextView tvTimeLine2;

    @NonNull
    public final TextView tvTips;

    /**
     * The views are taken in the same order bind finds them, alphabetical by id from clTop to
     * tvTips. NonNull is not enforced at runtime, so any value passed here is stored unchecked.
     */
    public FragmentDateSetBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clTop,
            @NonNull LinearLayout llAfternoon,
            @NonNull LinearLayout llEvening,
            @NonNull LinearLayout llMorning,
            @NonNull RecyclerView rvAfternoonTime,
            @NonNull RecyclerView rvEveningTime,
            @NonNull RecyclerView rvMorningTime,
            @NonNull SwitchCompat switchTimeAfter,
            @NonNull SwitchCompat switchTimeAll,
            @NonNull SwitchCompat switchTimeEvening,
            @NonNull SwitchCompat switchTimeMorning,
            @NonNull TabLayout tabs,
            @NonNull TextView tvAll,
            @NonNull TextView tvNoData,
            @NonNull TextView tvTimeLine,
            @NonNull TextView tvTimeLine2,
            @NonNull TextView tvTips
    ) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.llAfternoon = llAfternoon;
        this.llEvening = llEvening;
        this.llMorning = llMorning;
        this.rvAfternoonTime = rvAfternoonTime;
        this.rvEveningTime = rvEveningTime;
        this.rvMorningTime = rvMorningTime;
        this.switchTimeAfter = switchTimeAfter;
        this.switchTimeAll = switchTimeAll;
        this.switchTimeEvening = switchTimeEvening;
        this.switchTimeMorning = switchTimeMorning;
        this.tabs = tabs;
        this.tvAll = tvAll;
        this.tvNoData = tvNoData;
        this.tvTimeLine = tvTimeLine;
        this.tvTimeLine2 = tvTimeLine2;
        this.tvTips = tvTips;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can use layout methods without a cast,
     * and returns the same instance each time.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params built from a parent. The caller
     * must add the returned root somewhere itself.
     */
    @NonNull
    public static FragmentDateSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach set to false, and parent serves it only to build
     * layout params. Attaching, when requested, is done by addView after inflation, and the result
     * is then passed to bind.
     */
    @NonNull
    public static FragmentDateSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_date_set, parent, false);
        // attachToParent set to true with a null parent makes the addView call throw a
        // NullPointerException, so callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so if a required child is missing the exception
        // comes after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Returns a binding only when all seventeen ids are found beneath rootView. A rootView that is
     * not a LinearLayout passes every lookup and then fails at the cast with a ClassCastException.
     */
    @NonNull
    public static FragmentDateSetBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so when a lookup fails, this variable already
        // names the view that was absent.
        int id;
        // The success path returns from inside this labeled block, so control reaches the break
        // and the throw after the block only when some lookup returns null.
        missingId: {
            id = cn.lanlenix.en.R.id.clTop;
            // findChildViewById searches the views under rootView for the id and returns null when
            // none matches, which sends control to the else branch paired with this if near the
            // end of the block.
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop != null) {
                id = cn.lanlenix.en.R.id.llAfternoon;
                LinearLayout llAfternoon = ViewBindings.findChildViewById(rootView, id);
                if (llAfternoon != null) {
                    id = cn.lanlenix.en.R.id.llEvening;
                    LinearLayout llEvening = ViewBindings.findChildViewById(rootView, id);
                    if (llEvening != null) {
                        id = cn.lanlenix.en.R.id.llMorning;
                        LinearLayout llMorning = ViewBindings.findChildViewById(rootView, id);
                        if (llMorning != null) {
                            id = cn.lanlenix.en.R.id.rvAfternoonTime;
                            RecyclerView rvAfternoonTime = ViewBindings.findChildViewById(rootView, id);
                            if (rvAfternoonTime != null) {
                                id = cn.lanlenix.en.R.id.rvEveningTime;
                                RecyclerView rvEveningTime = ViewBindings.findChildViewById(rootView, id);
                                if (rvEveningTime != null) {
                                    id = cn.lanlenix.en.R.id.rvMorningTime;
                                    RecyclerView rvMorningTime = ViewBindings.findChildViewById(rootView, id);
                                    if (rvMorningTime != null) {
                                        id = cn.lanlenix.en.R.id.switchTimeAfter;
                                        SwitchCompat switchTimeAfter = ViewBindings.findChildViewById(rootView, id);
                                        if (switchTimeAfter != null) {
                                            // For example, if the layout has switchTimeAfter but
                                            // lacks switchTimeAll, this lookup returns null and
                                            // the eight later lookups never run. The thrown
                                            // message then names switchTimeAll.
                                            id = cn.lanlenix.en.R.id.switchTimeAll;
                                            SwitchCompat switchTimeAll = ViewBindings.findChildViewById(rootView, id);
                                            if (switchTimeAll != null) {
                                                id = cn.lanlenix.en.R.id.switchTimeEvening;
                                                SwitchCompat switchTimeEvening = ViewBindings.findChildViewById(rootView, id);
                                                if (switchTimeEvening != null) {
                                                    id = cn.lanlenix.en.R.id.switchTimeMorning;
                                                    SwitchCompat switchTimeMorning = ViewBindings.findChildViewById(rootView, id);
                                                    if (switchTimeMorning != null) {
                                                        id = cn.lanlenix.en.R.id.tabs;
                                                        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                                                        if (tabs != null) {
                                                            id = cn.lanlenix.en.R.id.tvAll;
                                                            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvAll != null) {
                                                                id = cn.lanlenix.en.R.id.tvNoData;
                                                                TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvNoData != null) {
                                                                    id = cn.lanlenix.en.R.id.tvTimeLine;
                                                                    TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTimeLine != null) {
                                                                        id = cn.lanlenix.en.R.id.tvTimeLine2;
                                                                        TextView tvTimeLine2 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTimeLine2 != null) {
                                                                            id = cn.lanlenix.en.R.id.tvTips;
                                                                            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTips != null) {
                                                                                // This point is reached only after all seventeen
                                                                                // lookups returned a view, and the root is cast
                                                                                // rather than looked up.
                                                                                return new FragmentDateSetBinding((LinearLayout) rootView, clTop, llAfternoon,
                                                                                        llEvening, llMorning, rvAfternoonTime,
                                                                                        rvEveningTime, rvMorningTime, switchTimeAfter,
                                                                                        switchTimeAll, switchTimeEvening, switchTimeMorning,
                                                                                        tabs, tvAll, tvNoData,
                                                                                        tvTimeLine, tvTimeLine2, tvTips);
                                                                            }
                                                                            else {
                                                                                // Leaves id naming tvTips, the last view in the
                                                                                // order, so the error below reports tvTips.
                                                                                id = cn.lanlenix.en.R.id.tvTips;
                                                                            }
                                                                        }
                                                                        else {
                                                                            id = cn.lanlenix.en.R.id.tvTimeLine2;
                                                                        }
                                                                    }
                                                                    else {
                                                                        id = cn.lanlenix.en.R.id.tvTimeLine;
                                                                    }
                                                                }
                                                                else {
                                                                    id = cn.lanlenix.en.R.id.tvNoData;
                                                                }
                                                            }
                                                            else {
                                                                id = cn.lanlenix.en.R.id.tvAll;
                                                            }
                                                        }
                                                        else {
                                                            id = cn.lanlenix.en.R.id.tabs;
                                                        }
                                                    }
                                                    else {
                                                        id = cn.lanlenix.en.R.id.switchTimeMorning;
                                                    }
                                                }
                                                else {
                                                    id = cn.lanlenix.en.R.id.switchTimeEvening;
                                                }
                                            }
                                            else {
                                                id = cn.lanlenix.en.R.id.switchTimeAll;
                                            }
                                        }
                                        else {
                                            id = cn.lanlenix.en.R.id.switchTimeAfter;
                                        }
                                    }
                                    else {
                                        id = cn.lanlenix.en.R.id.rvMorningTime;
                                    }
                                }
                                else {
                                    id = cn.lanlenix.en.R.id.rvEveningTime;
                                }
                            }
                            else {
                                id = cn.lanlenix.en.R.id.rvAfternoonTime;
                            }
                        }
                        else {
                            id = cn.lanlenix.en.R.id.llMorning;
                        }
                    }
                    else {
                        id = cn.lanlenix.en.R.id.llEvening;
                    }
                }
                else {
                    id = cn.lanlenix.en.R.id.llAfternoon;
                }
            }
            else {
                // clTop is the outermost check, so its failure skips every nested lookup and
                // leaves id naming clTop.
                id = cn.lanlenix.en.R.id.clTop;
            }
            // Exits the labeled block so that every failed lookup shares the single throw below.
            break missingId;
        }
        // getResourceName yields the package:type/entry form, so a missing tvTips appears as
        // cn.lanlenix.en:id/tvTips.
        String name = rootView.getResources().getResourceName(id);
        // The exception type is a plain NullPointerException, so the missing view can be
        // identified only from the message text built with getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
