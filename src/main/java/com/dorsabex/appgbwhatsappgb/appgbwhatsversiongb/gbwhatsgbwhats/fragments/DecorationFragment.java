/*
 * Shows a vertical list of 99 decoration rows that all preview the text typed into one input
 * field. It also offers a backspace button that clears the text on long press, and a button that
 * opens a symbol sheet writing into the same field. onCreate captures the host activity and builds
 * the static config. onCreateView then fills the shared list, wires the RecyclerView and the
 * listeners, and may load an AdMob native ad into a placeholder frame. Before opening the sheet or
 * clearing the text, the config key interstitial can route the action through a full-screen
 * interstitial held in static fields of NikkFirstActivity or NikkHomeActivity. In that case the
 * action runs from the listener set on that shown ad instead of at once. The current native ad is
 * kept in a field and destroyed when a new one replaces it or when the fragment is destroyed.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.DecorationAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.DecorationItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.SymbolSheet;

import java.util.ArrayList;

/**
 * Keeps its list, views, config and current native ad in fields filled by onCreate and
 * onCreateView. The anonymous listeners created in onCreateView read these fields only when they
 * fire, so they see whatever the fragment holds at that moment.
 */
public class DecorationFragment extends Fragment {

  /**
   * Reassigned on every onCreateView and keeps the most recent view's RecyclerView afterwards.
   */
  RecyclerView recyclerView;

  /**
   * Created once per fragment instance and kept across view recreations, which is why onCreateView
   * checks and clears it. The adapter and the text watcher both work on this same list object.
   */
  private ArrayList<DecorationItem> decorations = new ArrayList<>();
  // declare variables
  private EditText textInput;
  /**
   * Built only when native ads are enabled with the admob network; otherwise it stays null. It is
   * a field so the loader outlives the local builder once onCreateView returns.
   */
  private com.google.android.gms.ads.AdLoader adLoader;

  /**
   * Looked up only in the admob native branch. The load listener is its only user, and it empties
   * and refills this frame with each newly loaded ad view.
   */
  private FrameLayout adPlaceholder;

  /**
   * Taken from getActivity() in onCreate and used as the Context for the adapter, layout manager,
   * ad loader, inflater and symbol sheet. The fragment lifecycle runs onCreate before
   * onCreateView, so it is set before any of those uses.
   */
  private Activity activity;
  /**
   * Static, so one AppConfig is shared by every instance of this fragment and by any code reading
   * DecorationFragment.config; each onCreate replaces it. Keys read here are interstitial,
   * native_ads_enabled, native, nativeid and SUBSCRIBED.
   */
  public static AppConfig config;
  /**
   * The ad currently shown in adPlaceholder. destroy() is called on it before a newly loaded one takes
   * its place, so only one is held at a time.
   */
  private com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;
  /**
   * A tap opens the symbol sheet for textInput, possibly behind an interstitial.
   */
  ImageView symbolsButton;
  /**
   * A tap deletes the last character of textInput; a long press clears it, possibly behind an
   * interstitial.
   */
  ImageView closeButton;

  /**
   * Copies each asset of a loaded native ad into the matching child view of the inflated ad
   * layout, then attaches the ad. Every asset view is first registered on the UnifiedNativeAdView
   * by id, and the getters below read those same views back. So each of these ids must exist in
   * the ad layout, or the later setVisibility calls throw a NullPointerException.
   */
  private void bindNativeAd(
      com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
    // The listener is installed before setNativeAd() at the end of this method, so it is already
    // in place when the media children are added.
    MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);

    mediaView.setOnHierarchyChangeListener(
        new ViewGroup.OnHierarchyChangeListener() {
          public void onChildViewAdded(View parent, View child) {
            // Only ImageView children are changed. FIT_XY scales width and height independently,
            // so a 16:9 image in a square slot is stretched instead of cropped or letterboxed;
            // other child views are left as they are.
            if (child instanceof ImageView) {
              ImageView imageView = (ImageView) child;
              imageView.setAdjustViewBounds(true);
              imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
          }

          public void onChildViewRemoved(View parent, View child) {}
        });
    // Registering each view tells the SDK which view shows which asset; the getXxxView() calls
    // below return these same views.
    unifiedNativeAdView.setMediaView(mediaView);
    unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
    unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
    unifiedNativeAdView.setCallToActionView(
        unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
    unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
    unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
    unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
    unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
    unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));

    ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

    // INVISIBLE hides the body but keeps its space, so the surrounding layout does not shift when
    // an ad has no body text.
    if (nativeAd.getBody() == null) {
      unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
    }

    // The cast to Button means the ad_call_to_action view must be a Button or a subclass of it;
    // any other type throws a ClassCastException here.
    if (nativeAd.getCallToAction() == null) {
      unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    // The icon uses GONE rather than INVISIBLE, so a missing icon gives up its space to its
    // neighbours. An icon whose drawable is null still becomes visible, just empty.
    if (nativeAd.getIcon() == null) {
      unifiedNativeAdView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
      unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
    }

    // Price and store follow the body pattern; INVISIBLE keeps their slots reserved when the ad
    // lacks them.
    if (nativeAd.getPrice() == null) {
      unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
    }

    if (nativeAd.getStore() == null) {
      unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
    }

    // The rating arrives as a Double and floatValue() narrows it for RatingBar; for example, 4.5
    // becomes 4.5f, and the bar shows it as far as its step size allows.
    if (nativeAd.getStarRating() == null) {
      unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
      unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    // Same pattern as the body: a null advertiser hides the view with INVISIBLE, and otherwise the
    // text is set and the view shown.
    if (nativeAd.getAdvertiser() == null) {
      unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
      ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
      unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

    // Called only after every asset view is registered and filled, so the ad is attached to a
    // fully populated view.
    unifiedNativeAdView.setNativeAd(nativeAd);

    // The callback passed to setVideoLifecycleCallbacks() is installed only when hasVideoContent()
    // returns true. Its onVideoEnd() just defers to
    // super, so it adds no behaviour of its own.
    VideoController vc = nativeAd.getVideoController();

    // Ads without video content skip the callback. The VideoController is fetched for every ad but
    // used only inside this branch.
    if (vc.hasVideoContent()) {

      vc.setVideoLifecycleCallbacks(
          new VideoController.VideoLifecycleCallbacks() {
            public void a() {
              super.onVideoEnd();
            }
          });
    }
  }

  /**
   * Only forwards to the superclass; the activity reference is taken later, in onCreate.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getActivity() returns the host here because a fragment is attached before its onCreate runs.
    this.activity = getActivity();
    // Built before onCreateView reads it. The click listeners read the static field when tapped,
    // so they use whichever config was assigned most recently by any instance.
    this.config = new AppConfig(this.activity);
  }

  /**
   * Can run several times for one fragment instance. Each run rebuilds the list contents, adapter
   * and listeners from scratch and returns a new root view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself. Attaching it here as well would leave it with a parent before that add.
    View rootView = inflater.inflate(R.layout.nikkfragment_decoration, container, false);

    // Both ids must exist in the fragment layout, because listeners are set on these views further
    // down with no null checks.
    closeButton = rootView.findViewById(R.id.close22);

    symbolsButton = rootView.findViewById(R.id.symbolsdec);


    // Both branches leave exactly 99 items, labelled Decoration 1 to Decoration 99 in order. On a
    // second onCreateView for the same instance the list already holds 99 items. The else branch
    // clears it first, so the count goes 99, then 0, then 99 again instead of 198.
    if (decorations.isEmpty())
    {
      // Each item is built with only its label; its preview text is set later through setText() by
      // the text watcher.
      DecorationItem decorationItem1 = new DecorationItem("Decoration 1");
      DecorationItem decorationItem2 = new DecorationItem("Decoration 2");
      DecorationItem decorationItem3 = new DecorationItem("Decoration 3");
      DecorationItem decorationItem4 = new DecorationItem("Decoration 4");
      DecorationItem decorationItem5 = new DecorationItem("Decoration 5");
      DecorationItem decorationItem6 = new DecorationItem("Decoration 6");
      DecorationItem decorationItem7 = new DecorationItem("Decoration 7");
      DecorationItem decorationItem8 = new DecorationItem("Decoration 8");
      DecorationItem decorationItem9 = new DecorationItem("Decoration 9");
      DecorationItem decorationItem10 = new DecorationItem("Decoration 10");
      DecorationItem decorationItem11 = new DecorationItem("Decoration 11");
      DecorationItem decorationItem12 = new DecorationItem("Decoration 12");
      DecorationItem decorationItem13 = new DecorationItem("Decoration 13");
      DecorationItem decorationItem14 = new DecorationItem("Decoration 14");
      DecorationItem decorationItem15 = new DecorationItem("Decoration 15");
      DecorationItem decorationItem16 = new DecorationItem("Decoration 16");
      DecorationItem decorationItem17 = new DecorationItem("Decoration 17");
      DecorationItem decorationItem18 = new DecorationItem("Decoration 18");
      DecorationItem decorationItem19 = new DecorationItem("Decoration 19");
      DecorationItem decorationItem20 = new DecorationItem("Decoration 20");
      DecorationItem decorationItem21 = new DecorationItem("Decoration 21");
      DecorationItem decorationItem22 = new DecorationItem("Decoration 22");
      DecorationItem decorationItem23 = new DecorationItem("Decoration 23");
      DecorationItem decorationItem24 = new DecorationItem("Decoration 24");
      DecorationItem decorationItem25 = new DecorationItem("Decoration 25");
      DecorationItem decorationItem26 = new DecorationItem("Decoration 26");
      DecorationItem decorationItem27 = new DecorationItem("Decoration 27");
      DecorationItem decorationItem28 = new DecorationItem("Decoration 28");
      DecorationItem decorationItem29 = new DecorationItem("Decoration 29");
      DecorationItem decorationItem30 = new DecorationItem("Decoration 30");
      DecorationItem decorationItem31 = new DecorationItem("Decoration 31");
      DecorationItem decorationItem32 = new DecorationItem("Decoration 32");
      DecorationItem decorationItem33 = new DecorationItem("Decoration 33");
      DecorationItem decorationItem34 = new DecorationItem("Decoration 34");
      DecorationItem decorationItem35 = new DecorationItem("Decoration 35");
      DecorationItem decorationItem36 = new DecorationItem("Decoration 36");
      DecorationItem decorationItem37 = new DecorationItem("Decoration 37");
      DecorationItem decorationItem38 = new DecorationItem("Decoration 38");
      DecorationItem decorationItem39 = new DecorationItem("Decoration 39");
      DecorationItem decorationItem40 = new DecorationItem("Decoration 40");
      DecorationItem decorationItem41 = new DecorationItem("Decoration 41");
      DecorationItem decorationItem42 = new DecorationItem("Decoration 42");
      DecorationItem decorationItem43 = new DecorationItem("Decoration 43");
      DecorationItem decorationItem44 = new DecorationItem("Decoration 44");
      DecorationItem decorationItem45 = new DecorationItem("Decoration 45");
      DecorationItem decorationItem46 = new DecorationItem("Decoration 46");
      DecorationItem decorationItem47 = new DecorationItem("Decoration 47");
      DecorationItem decorationItem48 = new DecorationItem("Decoration 48");
      DecorationItem decorationItem49 = new DecorationItem("Decoration 49");
      DecorationItem decorationItem50 = new DecorationItem("Decoration 50");
      DecorationItem decorationItem51 = new DecorationItem("Decoration 51");
      DecorationItem decorationItem52 = new DecorationItem("Decoration 52");
      DecorationItem decorationItem53 = new DecorationItem("Decoration 53");
      DecorationItem decorationItem54 = new DecorationItem("Decoration 54");
      DecorationItem decorationItem55 = new DecorationItem("Decoration 55");
      DecorationItem decorationItem56 = new DecorationItem("Decoration 56");
      DecorationItem decorationItem57 = new DecorationItem("Decoration 57");
      DecorationItem decorationItem58 = new DecorationItem("Decoration 58");
      DecorationItem decorationItem59 = new DecorationItem("Decoration 59");
      DecorationItem decorationItem60 = new DecorationItem("Decoration 60");
      DecorationItem decorationItem61 = new DecorationItem("Decoration 61");
      DecorationItem decorationItem62 = new DecorationItem("Decoration 62");
      DecorationItem decorationItem63 = new DecorationItem("Decoration 63");
      DecorationItem decorationItem64 = new DecorationItem("Decoration 64");
      DecorationItem decorationItem65 = new DecorationItem("Decoration 65");
      DecorationItem decorationItem66 = new DecorationItem("Decoration 66");
      DecorationItem decorationItem67 = new DecorationItem("Decoration 67");
      DecorationItem decorationItem68 = new DecorationItem("Decoration 68");
      DecorationItem decorationItem69 = new DecorationItem("Decoration 69");
      DecorationItem decorationItem70 = new DecorationItem("Decoration 70");
      DecorationItem decorationItem71 = new DecorationItem("Decoration 71");
      DecorationItem decorationItem72 = new DecorationItem("Decoration 72");
      DecorationItem decorationItem73 = new DecorationItem("Decoration 73");
      DecorationItem decorationItem74 = new DecorationItem("Decoration 74");
      DecorationItem decorationItem75 = new DecorationItem("Decoration 75");
      DecorationItem decorationItem76 = new DecorationItem("Decoration 76");
      DecorationItem decorationItem77 = new DecorationItem("Decoration 77");
      DecorationItem decorationItem78 = new DecorationItem("Decoration 78");
      DecorationItem decorationItem79 = new DecorationItem("Decoration 79");
      DecorationItem decorationItem80 = new DecorationItem("Decoration 80");
      DecorationItem decorationItem81 = new DecorationItem("Decoration 81");
      DecorationItem decorationItem82 = new DecorationItem("Decoration 82");
      DecorationItem decorationItem83 = new DecorationItem("Decoration 83");
      DecorationItem decorationItem84 = new DecorationItem("Decoration 84");
      DecorationItem decorationItem85 = new DecorationItem("Decoration 85");
      DecorationItem decorationItem86 = new DecorationItem("Decoration 86");
      DecorationItem decorationItem87 = new DecorationItem("Decoration 87");
      DecorationItem decorationItem88 = new DecorationItem("Decoration 88");
      DecorationItem decorationItem89 = new DecorationItem("Decoration 89");
      DecorationItem decorationItem90 = new DecorationItem("Decoration 90");
      DecorationItem decorationItem91 = new DecorationItem("Decoration 91");
      DecorationItem decorationItem92 = new DecorationItem("Decoration 92");
      DecorationItem decorationItem93 = new DecorationItem("Decoration 93");
      DecorationItem decorationItem94 = new DecorationItem("Decoration 94");
      DecorationItem decorationItem95 = new DecorationItem("Decoration 95");
      DecorationItem decorationItem96 = new DecorationItem("Decoration 96");
      DecorationItem decorationItem97 = new DecorationItem("Decoration 97");
      DecorationItem decorationItem98 = new DecorationItem("Decoration 98");
      DecorationItem decorationItem99 = new DecorationItem("Decoration 99");

      // Insertion order fixes the row position, so Decoration 1 is row 0 and Decoration 99 is row
      // 98.
      decorations.add(decorationItem1);
      decorations.add(decorationItem2);
      decorations.add(decorationItem3);
      decorations.add(decorationItem4);
      decorations.add(decorationItem5);
      decorations.add(decorationItem6);
      decorations.add(decorationItem7);
      decorations.add(decorationItem8);
      decorations.add(decorationItem9);
      decorations.add(decorationItem10);
      decorations.add(decorationItem11);
      decorations.add(decorationItem12);
      decorations.add(decorationItem13);
      decorations.add(decorationItem14);
      decorations.add(decorationItem15);
      decorations.add(decorationItem16);
      decorations.add(decorationItem17);
      decorations.add(decorationItem18);
      decorations.add(decorationItem19);
      decorations.add(decorationItem20);
      decorations.add(decorationItem21);
      decorations.add(decorationItem22);
      decorations.add(decorationItem23);
      decorations.add(decorationItem24);
      decorations.add(decorationItem25);
      decorations.add(decorationItem26);
      decorations.add(decorationItem27);
      decorations.add(decorationItem28);
      decorations.add(decorationItem29);
      decorations.add(decorationItem30);
      decorations.add(decorationItem31);
      decorations.add(decorationItem32);
      decorations.add(decorationItem33);
      decorations.add(decorationItem34);
      decorations.add(decorationItem35);
      decorations.add(decorationItem36);
      decorations.add(decorationItem37);
      decorations.add(decorationItem38);
      decorations.add(decorationItem39);
      decorations.add(decorationItem40);
      decorations.add(decorationItem41);
      decorations.add(decorationItem42);
      decorations.add(decorationItem43);
      decorations.add(decorationItem44);
      decorations.add(decorationItem45);
      decorations.add(decorationItem46);
      decorations.add(decorationItem47);
      decorations.add(decorationItem48);
      decorations.add(decorationItem49);
      decorations.add(decorationItem50);
      decorations.add(decorationItem51);
      decorations.add(decorationItem52);
      decorations.add(decorationItem53);
      decorations.add(decorationItem54);
      decorations.add(decorationItem55);
      decorations.add(decorationItem56);
      decorations.add(decorationItem57);
      decorations.add(decorationItem58);
      decorations.add(decorationItem59);
      decorations.add(decorationItem60);
      decorations.add(decorationItem61);
      decorations.add(decorationItem62);
      decorations.add(decorationItem63);
      decorations.add(decorationItem64);
      decorations.add(decorationItem65);
      decorations.add(decorationItem66);
      decorations.add(decorationItem67);
      decorations.add(decorationItem68);
      decorations.add(decorationItem69);
      decorations.add(decorationItem70);
      decorations.add(decorationItem71);
      decorations.add(decorationItem72);
      decorations.add(decorationItem73);
      decorations.add(decorationItem74);
      decorations.add(decorationItem75);
      decorations.add(decorationItem76);
      decorations.add(decorationItem77);
      decorations.add(decorationItem78);
      decorations.add(decorationItem79);
      decorations.add(decorationItem80);
      decorations.add(decorationItem81);
      decorations.add(decorationItem82);
      decorations.add(decorationItem83);
      decorations.add(decorationItem84);
      decorations.add(decorationItem85);
      decorations.add(decorationItem86);
      decorations.add(decorationItem87);
      decorations.add(decorationItem88);
      decorations.add(decorationItem89);
      decorations.add(decorationItem90);
      decorations.add(decorationItem91);
      decorations.add(decorationItem92);
      decorations.add(decorationItem93);
      decorations.add(decorationItem94);
      decorations.add(decorationItem95);
      decorations.add(decorationItem96);
      decorations.add(decorationItem97);
      decorations.add(decorationItem98);
      decorations.add(decorationItem99);
    }

    else
    {
      // New DecorationItem objects replace the old ones, so any preview text set on the old items
      // before the view was recreated is dropped with them.
      decorations.clear();

      DecorationItem decorationItem1 = new DecorationItem("Decoration 1");
      DecorationItem decorationItem2 = new DecorationItem("Decoration 2");
      DecorationItem decorationItem3 = new DecorationItem("Decoration 3");
      DecorationItem decorationItem4 = new DecorationItem("Decoration 4");
      DecorationItem decorationItem5 = new DecorationItem("Decoration 5");
      DecorationItem decorationItem6 = new DecorationItem("Decoration 6");
      DecorationItem decorationItem7 = new DecorationItem("Decoration 7");
      DecorationItem decorationItem8 = new DecorationItem("Decoration 8");
      DecorationItem decorationItem9 = new DecorationItem("Decoration 9");
      DecorationItem decorationItem10 = new DecorationItem("Decoration 10");
      DecorationItem decorationItem11 = new DecorationItem("Decoration 11");
      DecorationItem decorationItem12 = new DecorationItem("Decoration 12");
      DecorationItem decorationItem13 = new DecorationItem("Decoration 13");
      DecorationItem decorationItem14 = new DecorationItem("Decoration 14");
      DecorationItem decorationItem15 = new DecorationItem("Decoration 15");
      DecorationItem decorationItem16 = new DecorationItem("Decoration 16");
      DecorationItem decorationItem17 = new DecorationItem("Decoration 17");
      DecorationItem decorationItem18 = new DecorationItem("Decoration 18");
      DecorationItem decorationItem19 = new DecorationItem("Decoration 19");
      DecorationItem decorationItem20 = new DecorationItem("Decoration 20");
      DecorationItem decorationItem21 = new DecorationItem("Decoration 21");
      DecorationItem decorationItem22 = new DecorationItem("Decoration 22");
      DecorationItem decorationItem23 = new DecorationItem("Decoration 23");
      DecorationItem decorationItem24 = new DecorationItem("Decoration 24");
      DecorationItem decorationItem25 = new DecorationItem("Decoration 25");
      DecorationItem decorationItem26 = new DecorationItem("Decoration 26");
      DecorationItem decorationItem27 = new DecorationItem("Decoration 27");
      DecorationItem decorationItem28 = new DecorationItem("Decoration 28");
      DecorationItem decorationItem29 = new DecorationItem("Decoration 29");
      DecorationItem decorationItem30 = new DecorationItem("Decoration 30");
      DecorationItem decorationItem31 = new DecorationItem("Decoration 31");
      DecorationItem decorationItem32 = new DecorationItem("Decoration 32");
      DecorationItem decorationItem33 = new DecorationItem("Decoration 33");
      DecorationItem decorationItem34 = new DecorationItem("Decoration 34");
      DecorationItem decorationItem35 = new DecorationItem("Decoration 35");
      DecorationItem decorationItem36 = new DecorationItem("Decoration 36");
      DecorationItem decorationItem37 = new DecorationItem("Decoration 37");
      DecorationItem decorationItem38 = new DecorationItem("Decoration 38");
      DecorationItem decorationItem39 = new DecorationItem("Decoration 39");
      DecorationItem decorationItem40 = new DecorationItem("Decoration 40");
      DecorationItem decorationItem41 = new DecorationItem("Decoration 41");
      DecorationItem decorationItem42 = new DecorationItem("Decoration 42");
      DecorationItem decorationItem43 = new DecorationItem("Decoration 43");
      DecorationItem decorationItem44 = new DecorationItem("Decoration 44");
      DecorationItem decorationItem45 = new DecorationItem("Decoration 45");
      DecorationItem decorationItem46 = new DecorationItem("Decoration 46");
      DecorationItem decorationItem47 = new DecorationItem("Decoration 47");
      DecorationItem decorationItem48 = new DecorationItem("Decoration 48");
      DecorationItem decorationItem49 = new DecorationItem("Decoration 49");
      DecorationItem decorationItem50 = new DecorationItem("Decoration 50");
      DecorationItem decorationItem51 = new DecorationItem("Decoration 51");
      DecorationItem decorationItem52 = new DecorationItem("Decoration 52");
      DecorationItem decorationItem53 = new DecorationItem("Decoration 53");
      DecorationItem decorationItem54 = new DecorationItem("Decoration 54");
      DecorationItem decorationItem55 = new DecorationItem("Decoration 55");
      DecorationItem decorationItem56 = new DecorationItem("Decoration 56");
      DecorationItem decorationItem57 = new DecorationItem("Decoration 57");
      DecorationItem decorationItem58 = new DecorationItem("Decoration 58");
      DecorationItem decorationItem59 = new DecorationItem("Decoration 59");
      DecorationItem decorationItem60 = new DecorationItem("Decoration 60");
      DecorationItem decorationItem61 = new DecorationItem("Decoration 61");
      DecorationItem decorationItem62 = new DecorationItem("Decoration 62");
      DecorationItem decorationItem63 = new DecorationItem("Decoration 63");
      DecorationItem decorationItem64 = new DecorationItem("Decoration 64");
      DecorationItem decorationItem65 = new DecorationItem("Decoration 65");
      DecorationItem decorationItem66 = new DecorationItem("Decoration 66");
      DecorationItem decorationItem67 = new DecorationItem("Decoration 67");
      DecorationItem decorationItem68 = new DecorationItem("Decoration 68");
      DecorationItem decorationItem69 = new DecorationItem("Decoration 69");
      DecorationItem decorationItem70 = new DecorationItem("Decoration 70");
      DecorationItem decorationItem71 = new DecorationItem("Decoration 71");
      DecorationItem decorationItem72 = new DecorationItem("Decoration 72");
      DecorationItem decorationItem73 = new DecorationItem("Decoration 73");
      DecorationItem decorationItem74 = new DecorationItem("Decoration 74");
      DecorationItem decorationItem75 = new DecorationItem("Decoration 75");
      DecorationItem decorationItem76 = new DecorationItem("Decoration 76");
      DecorationItem decorationItem77 = new DecorationItem("Decoration 77");
      DecorationItem decorationItem78 = new DecorationItem("Decoration 78");
      DecorationItem decorationItem79 = new DecorationItem("Decoration 79");
      DecorationItem decorationItem80 = new DecorationItem("Decoration 80");
      DecorationItem decorationItem81 = new DecorationItem("Decoration 81");
      DecorationItem decorationItem82 = new DecorationItem("Decoration 82");
      DecorationItem decorationItem83 = new DecorationItem("Decoration 83");
      DecorationItem decorationItem84 = new DecorationItem("Decoration 84");
      DecorationItem decorationItem85 = new DecorationItem("Decoration 85");
      DecorationItem decorationItem86 = new DecorationItem("Decoration 86");
      DecorationItem decorationItem87 = new DecorationItem("Decoration 87");
      DecorationItem decorationItem88 = new DecorationItem("Decoration 88");
      DecorationItem decorationItem89 = new DecorationItem("Decoration 89");
      DecorationItem decorationItem90 = new DecorationItem("Decoration 90");
      DecorationItem decorationItem91 = new DecorationItem("Decoration 91");
      DecorationItem decorationItem92 = new DecorationItem("Decoration 92");
      DecorationItem decorationItem93 = new DecorationItem("Decoration 93");
      DecorationItem decorationItem94 = new DecorationItem("Decoration 94");
      DecorationItem decorationItem95 = new DecorationItem("Decoration 95");
      DecorationItem decorationItem96 = new DecorationItem("Decoration 96");
      DecorationItem decorationItem97 = new DecorationItem("Decoration 97");
      DecorationItem decorationItem98 = new DecorationItem("Decoration 98");
      DecorationItem decorationItem99 = new DecorationItem("Decoration 99");

      // Re-adding in the same order keeps every row at the same position it had on first creation.
      decorations.add(decorationItem1);
      decorations.add(decorationItem2);
      decorations.add(decorationItem3);
      decorations.add(decorationItem4);
      decorations.add(decorationItem5);
      decorations.add(decorationItem6);
      decorations.add(decorationItem7);
      decorations.add(decorationItem8);
      decorations.add(decorationItem9);
      decorations.add(decorationItem10);
      decorations.add(decorationItem11);
      decorations.add(decorationItem12);
      decorations.add(decorationItem13);
      decorations.add(decorationItem14);
      decorations.add(decorationItem15);
      decorations.add(decorationItem16);
      decorations.add(decorationItem17);
      decorations.add(decorationItem18);
      decorations.add(decorationItem19);
      decorations.add(decorationItem20);
      decorations.add(decorationItem21);
      decorations.add(decorationItem22);
      decorations.add(decorationItem23);
      decorations.add(decorationItem24);
      decorations.add(decorationItem25);
      decorations.add(decorationItem26);
      decorations.add(decorationItem27);
      decorations.add(decorationItem28);
      decorations.add(decorationItem29);
      decorations.add(decorationItem30);
      decorations.add(decorationItem31);
      decorations.add(decorationItem32);
      decorations.add(decorationItem33);
      decorations.add(decorationItem34);
      decorations.add(decorationItem35);
      decorations.add(decorationItem36);
      decorations.add(decorationItem37);
      decorations.add(decorationItem38);
      decorations.add(decorationItem39);
      decorations.add(decorationItem40);
      decorations.add(decorationItem41);
      decorations.add(decorationItem42);
      decorations.add(decorationItem43);
      decorations.add(decorationItem44);
      decorations.add(decorationItem45);
      decorations.add(decorationItem46);
      decorations.add(decorationItem47);
      decorations.add(decorationItem48);
      decorations.add(decorationItem49);
      decorations.add(decorationItem50);
      decorations.add(decorationItem51);
      decorations.add(decorationItem52);
      decorations.add(decorationItem53);
      decorations.add(decorationItem54);
      decorations.add(decorationItem55);
      decorations.add(decorationItem56);
      decorations.add(decorationItem57);
      decorations.add(decorationItem58);
      decorations.add(decorationItem59);
      decorations.add(decorationItem60);
      decorations.add(decorationItem61);
      decorations.add(decorationItem62);
      decorations.add(decorationItem63);
      decorations.add(decorationItem64);
      decorations.add(decorationItem65);
      decorations.add(decorationItem66);
      decorations.add(decorationItem67);
      decorations.add(decorationItem68);
      decorations.add(decorationItem69);
      decorations.add(decorationItem70);
      decorations.add(decorationItem71);
      decorations.add(decorationItem72);
      decorations.add(decorationItem73);
      decorations.add(decorationItem74);
      decorations.add(decorationItem75);
      decorations.add(decorationItem76);
      decorations.add(decorationItem77);
      decorations.add(decorationItem78);
      decorations.add(decorationItem79);
      decorations.add(decorationItem80);
      decorations.add(decorationItem81);
      decorations.add(decorationItem82);
      decorations.add(decorationItem83);
      decorations.add(decorationItem84);
      decorations.add(decorationItem85);
      decorations.add(decorationItem86);
      decorations.add(decorationItem87);
      decorations.add(decorationItem88);
      decorations.add(decorationItem89);
      decorations.add(decorationItem90);
      decorations.add(decorationItem91);
      decorations.add(decorationItem92);
      decorations.add(decorationItem93);
      decorations.add(decorationItem94);
      decorations.add(decorationItem95);
      decorations.add(decorationItem96);
      decorations.add(decorationItem97);
      decorations.add(decorationItem98);
      decorations.add(decorationItem99);
    }

    // Set up the recycler view
    recyclerView = rootView.findViewById(R.id.recycle_view_DF);

    // The adapter is given this same list object. The text watcher below changes those items and
    // then calls refresh(), which is how typed text reaches the rows.
    DecorationAdapter adapter = new DecorationAdapter(decorations, activity);

    // Vertical list layout
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // Looked up before any listener is attached; the symbol, backspace, clear and text-watcher
    // code all read this field.
    textInput = rootView.findViewById(R.id.edit_text_DF);
    // Chooses a path from the config key interstitial, compared ignoring case, so AdMob and admob
    // both match. The sheet opens either at once or from the listener set on the interstitial that
    // was shown.
    symbolsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (config.getString("interstitial").equalsIgnoreCase("admob")) {
          try {
            // shouldShowInterstitial() is called first on this path; a false result opens the
            // sheet directly.
            if (NikkFirstActivity.shouldShowInterstitial()) {
              // When isLoaded() is false the sheet opens straight away. Otherwise it opens only from the
              // listener's onAdClosed() callback, right after showAdmobInterstitial().
              if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                // show() comes before setAdListener(). The new listener replaces whatever the
                // shared static interstitial held, including one set by the long-press handler
                // below.
                NikkFirstActivity.admobInterstitial.show();
                NikkFirstActivity.admobInterstitial.setAdListener(
                    new com.google.android.gms.ads.AdListener() {

                      // Its body calls showAdmobInterstitial() again and then opens the symbol
                      // sheet for the same textInput.
                      public void D() {
                        NikkFirstActivity.showAdmobInterstitial();
                        SymbolSheet.showSymbolSheet(activity, textInput);
                      }

                      public void N() {}

                      public void Z() {}

                      public void U() {}

                      public void F(int i) {}
                    });
              } else {
                // The ad is due but not loaded, so the user is not kept waiting and the sheet
                // opens at once.
                SymbolSheet.showSymbolSheet(activity, textInput);
              }

            } else {
              // No interstitial is due, so the sheet opens with no ad.
              SymbolSheet.showSymbolSheet(activity, textInput);
            }
          } catch (Exception e) {
            // Only the AdMob branch is wrapped in try. An exception thrown before
            // showSymbolSheet() is printed and swallowed, and the sheet stays closed for that tap.
            e.printStackTrace();
          }
        } else if (config.getString("interstitial").equalsIgnoreCase("fb")) {

          // Here isAdLoaded() is checked before shouldShowInterstitial(), the reverse of the AdMob
          // branch. So when no ad is loaded, shouldShowInterstitial() is not called at all.
          if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {

            if (NikkFirstActivity.shouldShowInterstitial()) {

              // As with AdMob, show() comes before setAdListener() on the static
              // facebookInterstitial held by NikkHomeActivity, and this listener replaces any
              // earlier one.
              NikkHomeActivity.facebookInterstitial.show();

              NikkHomeActivity.facebookInterstitial.setAdListener(
                  new InterstitialAdListener() {

                    // Ad error callback
                    @Override
                    public void onError(Ad ad, AdError adError) {}

                    // Ad loaded callback
                    @Override
                    public void onAdLoaded(Ad ad) {
                      // An identity check against the shared static instance; its only effect is a
                      // line printed to the console.
                      if (ad == NikkHomeActivity.facebookInterstitial) {

                        System.out.println("Alex_interstrialAd loaded. Click show to present!");
                      }
                    }

                    // Ad clicked callback
                    @Override
                    public void onAdClicked(Ad ad) {}

                    // On this path, the user's action continues only from this dismiss callback.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                      // Starts loading the next ad on the shared object before opening the sheet,
                      // so a later tap can find isAdLoaded() true again.
                      NikkHomeActivity.facebookInterstitial.loadAd();
                      SymbolSheet.showSymbolSheet(activity, textInput);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                      // Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                      // Interstitial displayed callback
                    }
                  });

            } else {
              SymbolSheet.showSymbolSheet(activity, textInput);
            }

          } else {
            // No Facebook ad is loaded, so the sheet opens without checking whether an ad is due.
            SymbolSheet.showSymbolSheet(activity, textInput);
          }

        } else {
          // Any other interstitial value opens the sheet with no ad.
          SymbolSheet.showSymbolSheet(activity, textInput);
        }

      }
    });
    // Re-renders the rows on every change to the input, including deletions by the backspace and
    // clear handlers, since those edit the same Editable.
    textInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // All the work happens here; the before and after hooks are empty.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Get the input text
        String input = textInput.getText().toString();

        // Update each decoration item with the input text
        for (int i = 0; i < decorations.size(); i++) {
          // Each of the 99 items receives the same string, so every row previews one text in its
          // own decoration. For example, after a long-press clear the input is empty, so every
          // item gets the placeholder text instead of an empty string.
          DecorationItem decoration = decorations.get(i);

          // If there is no input text, use "Preview text" as the new text
          String newText = input.isEmpty() ? "Preview text" : input;

          // Set the new text in the decoration item and notify the adapter of the changes
          decoration.setText(newText);
          // refresh() sits inside the loop, so it runs once per item, 99 times per text change. On
          // each call except the last, the items after the current one still hold the previous
          // text.
          adapter.refresh();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // Works as a backspace at the end of the text whatever the cursor position, because the text
    // length, not the selection, picks the character.
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int cursorPosition = textInput.getText().length();
        // The guard skips empty text, where delete(-1, 0) would be out of range. For example, abc
        // has length 3, so delete(2, 3) removes c and leaves ab.
        if (cursorPosition > 0) {
          textInput.getText().delete(cursorPosition - 1, cursorPosition);
        }
      }
    });

    // Clears all input, using the same config-driven interstitial choice as the symbols button but
    // with clear() as the final action.
    closeButton.setOnLongClickListener(new View.OnLongClickListener() {

      public boolean onLongClick(View v) {


        if (config.getString("interstitial").equalsIgnoreCase("admob")) {

          try {
            // Same order as the symbols button: shouldShowInterstitial() first, then isLoaded().
            if (NikkFirstActivity.shouldShowInterstitial()) {

              // When isLoaded() is false the text is cleared at once. Otherwise it is cleared only from
              // onAdClosed(), right after showAdmobInterstitial().
              if (NikkFirstActivity.admobInterstitial.isLoaded()) {

                NikkFirstActivity.admobInterstitial.show();

                // Replaces the listener on the shared interstitial; whichever of this handler or
                // the symbols handler ran last decides what closing the ad does.
                NikkFirstActivity.admobInterstitial.setAdListener(
                    new com.google.android.gms.ads.AdListener() {

                      @Override
                      public void onAdClosed() {
                        // Calls showAdmobInterstitial() again and then clears the input, which
                        // fires the text watcher and resets every row to the placeholder text.
                        NikkFirstActivity.showAdmobInterstitial();
                        textInput.getText().clear();
                      }

                      public void N() {}

                      public void Z() {}

                      public void U() {}

                      public void F(int i) {}
                    });

              } else {
                textInput.getText().clear();
              }

            } else {
              textInput.getText().clear();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        } else if (config.getString("interstitial").equalsIgnoreCase("fb")) {

          // isAdLoaded() is checked before shouldShowInterstitial() here too, matching the fb
          // branch of the symbols button.
          if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {

            if (NikkFirstActivity.shouldShowInterstitial()) {

              NikkHomeActivity.facebookInterstitial.show();

              // This listener replaces the one the symbols button may have set on the same static
              // interstitial.
              NikkHomeActivity.facebookInterstitial.setAdListener(
                  new InterstitialAdListener() {

                    // Ad error callback
                    @Override
                    public void onError(Ad ad, AdError adError) {}

                    // Ad loaded callback
                    @Override
                    public void onAdLoaded(Ad ad) {
                      if (ad == NikkHomeActivity.facebookInterstitial) {

                        System.out.println("Alex_interstrialAd loaded. Click show to present!");
                      }
                    }

                    // Ad clicked callback
                    @Override
                    public void onAdClicked(Ad ad) {}

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                      // Reloads the shared Facebook interstitial before clearing, so the next
                      // action can show it again.
                      NikkHomeActivity.facebookInterstitial.loadAd();
                      textInput.getText().clear();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                      // Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                      // Interstitial displayed callback
                    }
                  });

            } else {
              // No interstitial is due, so the text is cleared at once.
              textInput.getText().clear();
            }

          } else {
            textInput.getText().clear();
          }

        } else {
          // Any other interstitial value clears the text with no ad.
          textInput.getText().clear();
        }

        // Returning false leaves the long press unconsumed, so on release the view may also
        // deliver a click and run the backspace handler. After an immediate clear the text is
        // empty, and that handler's length guard makes the click do nothing.
        return false;
      }
    });

    // Check if native ads are enabled
    if (config.getString("native_ads_enabled").equalsIgnoreCase("yes")) {
      // Check which network is selected for native ads
      if (config.getString("native").equalsIgnoreCase("admob")) {
        // Native ads load only when native_ads_enabled is yes and native is admob, both compared
        // ignoring case. Otherwise adPlaceholder and adLoader stay null and nothing is requested.
        adPlaceholder = rootView.findViewById(R.id.fl_adplaceholderr);

            // Initialize the Admob Native Ad loader
            com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, config.getString("nativeid"));
            // The ad unit id comes from the config key nativeid; the listener below runs for each
            // ad the loader delivers.
            builder
                .forUnifiedNativeAd(
                    new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                      @Override
                      public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAdd) {

                        // destroy() is called on the previous ad before the field is overwritten, so
                        // each reload replaces the held ad instead of adding another.
                        if (nativeAd != null) {
                          nativeAd.destroy();
                        }
                        // nativeAd is the field and nativeAdd the newly loaded ad. The field keeps
                        // the latest ad so onDestroy can release it.
                        nativeAd = nativeAdd;
                        // Inflated with a null parent, so layout params declared on the ad
                        // layout's root are dropped. addView() then gives the view FrameLayout's
                        // defaults, match_parent both ways. The annotation only silences the lint
                        // warning about the null root.
                        @SuppressLint("InflateParams")
                        UnifiedNativeAdView unifiedNativeAdView2 =
                            (UnifiedNativeAdView)
                                activity
                                    .getLayoutInflater()
                                    .inflate(R.layout.ad_unifiedr_frst_rajan_smallnikk, null);
                        // Binding happens before the view is added, so the placeholder receives an
                        // already filled ad view.
                        bindNativeAd(nativeAdd, unifiedNativeAdView2);
                        // Removing first keeps at most one ad view in the frame: the one for the
                        // newest ad.
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(unifiedNativeAdView2);
                      }
                    });
            // Video creatives start muted; no other video option is changed from the builder
            // defaults.
            VideoOptions.Builder videoOptions =
                new VideoOptions.Builder().setStartMuted(true);

            com.google.android.gms.ads.formats.NativeAdOptions adOptions =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions.build()).build();

            builder.withNativeAdOptions(adOptions);

            // onAdFailedToLoad(LoadAdError) is empty, so whatever it receives is dropped and the placeholder keeps what it
            // already shows.
            builder.withAdListener(
                new com.google.android.gms.ads.AdListener() {
                  public void I(com.google.android.gms.ads.LoadAdError loadAdError) {}
                });

            // build() only creates the loader; no request is sent until loadAd().
            adLoader = builder.build();

            // Uses case-sensitive equals, unlike the other config checks. SUBSCRIBED must be
            // exactly FALSE, so a value such as false still builds the loader but never requests
            // an ad.
            if(config.getString("SUBSCRIBED").equals("FALSE")) {
              adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());}
          }
        }


    // Returned with every listener already set; a native ad, if one is requested, arrives later
    // through the loader callback.
    return rootView;
  }

  /**
   * Releases the last held native ad before the superclass teardown. This class has no
   * onDestroyView override, so across view recreations the ad is kept until a newer load replaces
   * it or this method runs.
   */
  @Override
  public void onDestroy() {
    if (nativeAd != null) {
      nativeAd.destroy();
    }
    super.onDestroy();
  }

}
