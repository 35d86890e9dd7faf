/*
 * When run, it starts SupplementUserInfoActivity with the stored activity and token;
 * MeSignInActivity.onCheckUserInfo posts it through a Handler.
 */
package cn.lanlenix.en.me.activity;

class SupplementTokenRunnable implements Runnable {
    final MeSignInActivity activity;
    final String token;

    SupplementTokenRunnable(final MeSignInActivity activity, final String token) {

        this.activity = activity;
        this.token = token;
    }

    @Override
    public void run() {
        SupplementUserInfoActivity.Companion.start(activity, token);
    }
}
