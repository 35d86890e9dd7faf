/*
 * Binds the activity_newsdetails layout, rooted in a RelativeLayout, to twenty-seven typed child
 * fields. These are a TitleView, an ImageView, two WebViews, a NestedScrollView, a RecyclerView, a
 * ProgressBar, six LinearLayouts, two RadiusTextViews, nine TextViews and three fields held as
 * plain View. Callers use inflate, which creates the layout and passes its root to bind, or call
 * bind directly on a view that already holds the layout. bind resolves each child id in a fixed
 * order and constructs the object only when all of them resolve; otherwise it throws a
 * NullPointerException naming the first id that was missing. Several ids in the layout are written
 * in snake case while the fields use camel case, so error messages and field names do not always
 * match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.view.clipview.RadiusTextView;
import cn.lanlenix.en.view.other.TitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class holds only final references to the views. Nothing here loads content into the
 * WebViews, fills the list or changes any view's visibility.
 */
public final class NewsDetailsBinding implements ViewBinding {

    /**
     * The root is obtained by casting the view given to bind rather than by a child lookup, so
     * that view must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This view is found under the snake-case id cl_title, so a missing view is reported as
     * cl_title, not clTitle. The view must be of the app's TitleView class.
     */
    @NonNull
    public final TitleView clTitle;

    @NonNull
    public final ImageView ivThumb;

    /**
     * line, line1 and vNoSign are held as plain View, so any view class under those ids is
     * accepted. For the other, typed fields a class mismatch raises a ClassCastException in bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final LinearLayout llFlashImages;

    @NonNull
    public final LinearLayout llNoLogin;

    /**
     * Typed as RadiusTextView, like tvType, rather than LinearLayout like the other fields with
     * the same prefix, so the layout must declare that class under the llProfile id.
     */
    @NonNull
    public final RadiusTextView llProfile;

    @NonNull
    public final LinearLayout llRegister;

    /**
     * This field is filled from the id ll_related_news, and it is a different view from
     * tvRelatedNews, which uses a camel-case id.
     */
    @NonNull
    public final LinearLayout llRelatedNews;

    @NonNull
    public final LinearLayout llSignIn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvRecommendNews;

    /**
     * The NestedScrollView is stored as found, and this class registers no scroll listener on it.
     */
    @NonNull
    public final NestedScrollView sv;

    @NonNull
    public final TextView tvDeclare;

    @NonNull
    public final TextView tvErrorBack;

    @NonNull
    public final TextView tvKeyWord;

    @NonNull
    public final TextView tvNewsAuthor;

    /**
     * tvNewsSource, tvNewsTime and tvNewsTitle are found under snake-case ids, so their error
     * messages read tv_news_source, tv_news_time and tv_news_title.
     */
    @NonNull
    public final TextView tvNewsSource;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final TextView tvRelatedNews;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final RadiusTextView tvType;

    @NonNull
    public final View vNoSign;

    /**
     * Unlike wvNewsDeails, this WebView's id is in camel case and matches the field name exactly.
     */
    @NonNull
    public final WebView wvNewsAdvert;

    /**
     * The field name keeps the spelling of its id, wv_news_deails, in camel case, so renaming
     * either one means changing the other to match.
     */
    @NonNull
    public final WebView wvNewsDeails;

    /**
     * Parameters come in the same order bind looks them up, from clTitle to wvNewsDeails. NonNull
     * is not enforced at runtime, so this constructor stores values without checking them.
     */
    public NewsDetailsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TitleView clTitle,
            @NonNull ImageView ivThumb,
            @NonNull View line,
            @NonNull View line1,
            @NonNull LinearLayout llError,
            @NonNull LinearLayout llFlashImages,
            @NonNull LinearLayout llNoLogin,
            @NonNull RadiusTextView llProfile,
            @NonNull LinearLayout llRegister,
            @NonNull LinearLayout llRelatedNews,
            @NonNull LinearLayout llSignIn,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvRecommendNews,
            @NonNull NestedScrollView sv,
            @NonNull TextView tvDeclare,
            @NonNull TextView tvErrorBack,
            @NonNull TextView tvKeyWord,
            @NonNull TextView tvNewsAuthor,
            @NonNull TextView tvNewsSource,
            @NonNull TextView tvNewsTime,
            @NonNull TextView tvNewsTitle,
            @NonNull TextView tvRelatedNews,
            @NonNull TextView tvSignIn,
            @NonNull RadiusTextView tvType,
            @NonNull View vNoSign,
            @NonNull WebView wvNewsAdvert,
            @NonNull WebView wvNewsDeails
    ) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivThumb = ivThumb;
        this.line = line;
        this.line1 = line1;
        this.llError = llError;
        this.llFlashImages = llFlashImages;
        this.llNoLogin = llNoLogin;
        this.llProfile = llProfile;
        this.llRegister = llRegister;
        this.llRelatedNews = llRelatedNews;
        this.llSignIn = llSignIn;
        this.progressBar = progressBar;
        this.rvRecommendNews = rvRecommendNews;
        this.sv = sv;
        this.tvDeclare = tvDeclare;
        this.tvErrorBack = tvErrorBack;
        this.tvKeyWord = tvKeyWord;
        this.tvNewsAuthor = tvNewsAuthor;
        this.tvNewsSource = tvNewsSource;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
        this.tvRelatedNews = tvRelatedNews;
        this.tvSignIn = tvSignIn;
        this.tvType = tvType;
        this.vNoSign = vNoSign;
        this.wvNewsAdvert = wvNewsAdvert;
        this.wvNewsDeails = wvNewsDeails;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use relative-layout
     * methods without a cast. Each call returns the same stored instance.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are built for the root, and the caller
     * must place it in a window or view.
     */
    @NonNull
    public static NewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only helps the inflater build layout params, and the inflater never attaches.
     * Attaching is a separate addView step that runs only when attachToParent is true.
     */
    @NonNull
    public static NewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is false, the inflater returns the layout's own root rather than parent,
        // and that root is what bind later casts to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_newsdetails, parent, false);
        // A null parent together with attachToParent set to true makes addView throw a
        // NullPointerException, so attaching requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attaching, so a missing child throws here after the root may already
        // be inside parent.
        return bind(root);
    }

    /**
     * Returns a binding only when all twenty-seven ids resolve beneath rootView, and throws
     * otherwise. A rootView that is not a RelativeLayout gets through every lookup and then fails
     * at the cast with a ClassCastException.
     */
    @NonNull
    public static NewsDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so an early exit leaves it naming the
        // view that was not found.
        int id;
        // The successful path returns from inside this labeled block, so the break and the throw
        // after the block are reached only once a lookup has returned null.
        missingId: {
            id = cn.lanlenix.en.R.id.cl_title;
            // The first lookup decides everything after it. If cl_title is absent, none of the
            // other twenty-six ids are tried and the message names cl_title.
            TitleView clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle != null) {
                id = cn.lanlenix.en.R.id.ivThumb;
                ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
                if (ivThumb != null) {
                    id = cn.lanlenix.en.R.id.line;
                    // Held as plain View, this lookup succeeds for any view class carrying the
                    // line id.
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        id = cn.lanlenix.en.R.id.line1;
                        View line1 = ViewBindings.findChildViewById(rootView, id);
                        if (line1 != null) {
                            id = cn.lanlenix.en.R.id.llError;
                            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
                            if (llError != null) {
                                id = cn.lanlenix.en.R.id.llFlashImages;
                                LinearLayout llFlashImages = ViewBindings.findChildViewById(rootView, id);
                                if (llFlashImages != null) {
                                    id = cn.lanlenix.en.R.id.llNoLogin;
                                    LinearLayout llNoLogin = ViewBindings.findChildViewById(rootView, id);
                                    if (llNoLogin != null) {
                                        id = cn.lanlenix.en.R.id.llProfile;
                                        // The implicit cast here requires a RadiusTextView, so a
                                        // view of another class under llProfile throws a
                                        // ClassCastException instead of the missing-view error.
                                        RadiusTextView llProfile = ViewBindings.findChildViewById(rootView, id);
                                        if (llProfile != null) {
                                            id = cn.lanlenix.en.R.id.llRegister;
                                            LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
                                            if (llRegister != null) {
                                                id = cn.lanlenix.en.R.id.ll_related_news;
                                                // The lookup uses ll_related_news while the local
                                                // variable is llRelatedNews, so the id to search for
                                                // in the layout is the snake-case one.
                                                LinearLayout llRelatedNews = ViewBindings.findChildViewById(rootView, id);
                                                if (llRelatedNews != null) {
                                                    id = cn.lanlenix.en.R.id.llSignIn;
                                                    LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
                                                    if (llSignIn != null) {
                                                        id = cn.lanlenix.en.R.id.progressBar;
                                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (progressBar != null) {
                                                            id = cn.lanlenix.en.R.id.rvRecommendNews;
                                                            RecyclerView rvRecommendNews = ViewBindings.findChildViewById(rootView, id);
                                                            if (rvRecommendNews != null) {
                                                                id = cn.lanlenix.en.R.id.sv;
                                                                // If sv is missing, the eleven lookups after it
                                                                // never run, and the message names sv even if later
                                                                // views are also absent.
                                                                NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
                                                                if (sv != null) {
                                                                    id = cn.lanlenix.en.R.id.tvDeclare;
                                                                    TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvDeclare != null) {
                                                                        id = cn.lanlenix.en.R.id.tvErrorBack;
                                                                        TextView tvErrorBack = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvErrorBack != null) {
                                                                            id = cn.lanlenix.en.R.id.tvKeyWord;
                                                                            TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvKeyWord != null) {
                                                                                id = cn.lanlenix.en.R.id.tvNewsAuthor;
                                                                                TextView tvNewsAuthor = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvNewsAuthor != null) {
                                                                                    id = cn.lanlenix.en.R.id.tv_news_source;
                                                                                    // For example, if the layout lacks tv_news_source,
                                                                                    // this returns null and control leaves through its
                                                                                    // else branch. The message then names tv_news_source
                                                                                    // rather than tvNewsSource.
                                                                                    TextView tvNewsSource = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvNewsSource != null) {
                                                                                        id = cn.lanlenix.en.R.id.tv_news_time;
                                                                                        TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvNewsTime != null) {
                                                                                            id = cn.lanlenix.en.R.id.tv_news_title;
                                                                                            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvNewsTitle != null) {
                                                                                                id = cn.lanlenix.en.R.id.tvRelatedNews;
                                                                                                TextView tvRelatedNews = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRelatedNews != null) {
                                                                                                    id = cn.lanlenix.en.R.id.tvSignIn;
                                                                                                    TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvSignIn != null) {
                                                                                                        id = cn.lanlenix.en.R.id.tvType;
                                                                                                        RadiusTextView tvType = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvType != null) {
                                                                                                            id = cn.lanlenix.en.R.id.vNoSign;
                                                                                                            View vNoSign = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vNoSign != null) {
                                                                                                                id = cn.lanlenix.en.R.id.wvNewsAdvert;
                                                                                                                // wvNewsAdvert is the second-to-last lookup, so it
                                                                                                                // is checked only after every view from cl_title
                                                                                                                // through vNoSign has been found.
                                                                                                                WebView wvNewsAdvert = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (wvNewsAdvert != null) {
                                                                                                                    id = cn.lanlenix.en.R.id.wv_news_deails;
                                                                                                                    // The last lookup; if it returns null, the message
                                                                                                                    // names wv_news_deails, the id's own spelling.
                                                                                                                    WebView wvNewsDeails = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (wvNewsDeails != null) {
                                                                                                                        // Reached only when all twenty-seven lookups have
                                                                                                                        // returned views, and the root itself is cast rather
                                                                                                                        // than looked up.
                                                                                                                        return new NewsDetailsBinding((RelativeLayout) rootView, clTitle, ivThumb,
                                                                                                                                line, line1, llError, llFlashImages,
                                                                                                                                llNoLogin, llProfile, llRegister,
                                                                                                                                llRelatedNews, llSignIn, progressBar,
                                                                                                                                rvRecommendNews, sv, tvDeclare,
                                                                                                                                tvErrorBack, tvKeyWord, tvNewsAuthor,
                                                                                                                                tvNewsSource, tvNewsTime, tvNewsTitle,
                                                                                                                                tvRelatedNews, tvSignIn, tvType,
                                                                                                                                vNoSign, wvNewsAdvert, wvNewsDeails);
                                                                                                                    }
                                                                                                                    else {
                                                                                                                        // Leaves id naming wv_news_deails, the last view in
                                                                                                                        // the order, so the throw below reports it.
                                                                                                                        id = cn.lanlenix.en.R.id.wv_news_deails;
                                                                                                                    }
                                                                                                                }
                                                                                                                else {
                                                                                                                    id = cn.lanlenix.en.R.id.wvNewsAdvert;
                                                                                                                }
                                                                                                            }
                                                                                                            else {
                                                                                                                id = cn.lanlenix.en.R.id.vNoSign;
                                                                                                            }
                                                                                                        }
                                                                                                        else {
                                                                                                            id = cn.lanlenix.en.R.id.tvType;
                                                                                                        }
                                                                                                    }
                                                                                                    else {
                                                                                                        id = cn.lanlenix.en.R.id.tvSignIn;
                                                                                                    }
                                                                                                }
                                                                                                else {
                                                                                                    id = cn.lanlenix.en.R.id.tvRelatedNews;
                                                                                                }
                                                                                            }
                                                                                            else {
                                                                                                id = cn.lanlenix.en.R.id.tv_news_title;
                                                                                            }
                                                                                        }
                                                                                        else {
                                                                                            id = cn.lanlenix.en.R.id.tv_news_time;
                                                                                        }
                                                                                    }
                                                                                    else {
                                                                                        id = cn.lanlenix.en.R.id.tv_news_source;
                                                                                    }
                                                                                }
                                                                                else {
                                                                                    id = cn.lanlenix.en.R.id.tvNewsAuthor;
                                                                                }
                                                                            }
                                                                            else {
                                                                                id = cn.lanlenix.en.R.id.tvKeyWord;
                                                                            }
                                                                        }
                                                                        else {
                                                                            id = cn.lanlenix.en.R.id.tvErrorBack;
                                                                        }
                                                                    }
                                                                    else {
                                                                        id = cn.lanlenix.en.R.id.tvDeclare;
                                                                    }
                                                                }
                                                                else {
                                                                    id = cn.lanlenix.en.R.id.sv;
                                                                }
                                                            }
                                                            else {
                                                                id = cn.lanlenix.en.R.id.rvRecommendNews;
                                                            }
                                                        }
                                                        else {
                                                            id = cn.lanlenix.en.R.id.progressBar;
                                                        }
                                                    }
                                                    else {
                                                        id = cn.lanlenix.en.R.id.llSignIn;
                                                    }
                                                }
                                                else {
                                                    // Leaves id set to ll_related_news, the snake-case
                                                    // resource, so the message shows that name and not
                                                    // the field name.
                                                    id = cn.lanlenix.en.R.id.ll_related_news;
                                                }
                                            }
                                            else {
                                                id = cn.lanlenix.en.R.id.llRegister;
                                            }
                                        }
                                        else {
                                            id = cn.lanlenix.en.R.id.llProfile;
                                        }
                                    }
                                    else {
                                        id = cn.lanlenix.en.R.id.llNoLogin;
                                    }
                                }
                                else {
                                    id = cn.lanlenix.en.R.id.llFlashImages;
                                }
                            }
                            else {
                                id = cn.lanlenix.en.R.id.llError;
                            }
                        }
                        else {
                            id = cn.lanlenix.en.R.id.line1;
                        }
                    }
                    else {
                        id = cn.lanlenix.en.R.id.line;
                    }
                }
                else {
                    id = cn.lanlenix.en.R.id.ivThumb;
                }
            }
            else {
                // cl_title is the outermost check, so its failure skips every nested lookup and is
                // the only view the message reports.
                id = cn.lanlenix.en.R.id.cl_title;
            }
            // Leaves the labeled block so that every failed lookup ends at the single shared
            // throw.
            break missingId;
        }
        // getResourceName returns the full package:type/entry form, so a missing tvSignIn is
        // reported as cn.lanlenix.en:id/tvSignIn.
        String name = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a plain NullPointerException, and only the message, built
        // from the resource name, identifies which id was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
