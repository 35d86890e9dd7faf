package cn.lanlenix.en.view.dialog;

/** What the share sheet shares: a poster image or the page link. */
public enum ShareType {
    POSTER,
    URL
}
