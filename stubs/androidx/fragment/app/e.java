// Stand-in for androidx.fragment.app DialogFragment under its shrunk name `e`, the host type
// garteto.ads.RewardedAd.show takes; all behaviour is in DialogFragment.
package androidx.fragment.app;

public class e extends DialogFragment {
}
