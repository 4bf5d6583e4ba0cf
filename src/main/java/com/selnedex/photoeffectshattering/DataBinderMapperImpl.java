/*
 * Turns layout resource IDs into data-binding objects for this app's 33 layouts. A static
 * SparseIntArray first maps each R.layout ID to a local number from 1 to 33. getDataBinder then
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding class. Layouts that are not in the table get null.
 * collectDependencies adds the base-adapters mapper from the data-binding library alongside this
 * one.
 */
package com.selnedex.photoeffectshattering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdsActivityBindingImpl;
import app.databinding.BlendActivityBindingImpl;
import app.databinding.ChangeDialogBindingImpl;
import app.databinding.CollageActivityBindingImpl;
import app.databinding.CollageFragmentBindingImpl;
import app.databinding.CollageListBindingImpl;
import app.databinding.CreativeActivityBindingImpl;
import app.databinding.CropActivityBindingImpl;
import app.databinding.CutActivityBindingImpl;
import app.databinding.DownloadDialogBindingImpl;
import app.databinding.DripActivityBindingImpl;
import app.databinding.FilterActivityBindingImpl;
import app.databinding.FilterFragmentBindingImpl;
import app.databinding.FrameActivityBindingImpl;
import app.databinding.HomeActivityBindingImpl;
import app.databinding.HomeListBindingImpl;
import app.databinding.LangActivityBindingImpl;
import app.databinding.LangListBindingImpl;
import app.databinding.LoaderBindingImpl;
import app.databinding.MediaActivityBindingImpl;
import app.databinding.MediaFragmentBindingImpl;
import app.databinding.MediaListBindingImpl;
import app.databinding.NativeBannerBindingImpl;
import app.databinding.NativeDialogBindingImpl;
import app.databinding.NativeViewBindingImpl;
import app.databinding.ResultActivityBindingImpl;
import app.databinding.SingleListBindingImpl;
import app.databinding.SplashActivityBindingImpl;
import app.databinding.SquareActivityBindingImpl;
import app.databinding.StartActivityBindingImpl;
import app.databinding.TdActivityBindingImpl;
import app.databinding.TextListBindingImpl;
import app.databinding.ZooActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers serve only as switch labels in getDataBinder. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean that the layout is not
   * handled here.
   */
  private static final int LAYOUT_ACTIVITYADS = 1;
  private static final int LAYOUT_ACTIVITYBLEND = 2;
  private static final int LAYOUT_ACTIVITYCOLLAGE = 3;
  private static final int LAYOUT_ACTIVITYCREATIVE = 4;
  private static final int LAYOUT_ACTIVITYCROP = 5;
  private static final int LAYOUT_ACTIVITYCUT = 6;
  private static final int LAYOUT_ACTIVITYDRIP = 7;
  private static final int LAYOUT_ACTIVITYFILTER = 8;
  private static final int LAYOUT_ACTIVITYFRAME = 9;
  private static final int LAYOUT_ACTIVITYHOME = 10;
  private static final int LAYOUT_ACTIVITYLANG = 11;
  private static final int LAYOUT_ACTIVITYMEDIA = 12;
  private static final int LAYOUT_ACTIVITYRESULT = 13;
  private static final int LAYOUT_ACTIVITYSPLASH = 14;
  private static final int LAYOUT_ACTIVITYSQUARE = 15;
  private static final int LAYOUT_ACTIVITYSTART = 16;
  private static final int LAYOUT_ACTIVITYTD = 17;
  private static final int LAYOUT_ACTIVITYZOO = 18;
  /**
   * The constants run in alphabetical order of layout name, and the dia_ group follows the
   * activity_ group. Adding a layout needs a new constant, a put in the static block and a case in
   * the switch.
   */
  private static final int LAYOUT_DIACHANGE = 19;
  private static final int LAYOUT_DIADOWNLOAD = 20;
  /**
   * The frag_ layouts get 21 to 23 and the list_ layouts 24 to 29, with loader and the native_
   * layouts last, up to 33.
   */
  private static final int LAYOUT_FRAGCOLLAGE = 21;
  private static final int LAYOUT_FRAGFILTER = 22;
  private static final int LAYOUT_FRAGMEDIA = 23;
  private static final int LAYOUT_LISTCOLLAGE = 24;
  private static final int LAYOUT_LISTHOME = 25;
  private static final int LAYOUT_LISTLANG = 26;
  private static final int LAYOUT_LISTMEDIA = 27;
  private static final int LAYOUT_LISTSINGLE = 28;
  private static final int LAYOUT_LISTTEXT = 29;
  private static final int LAYOUT_LOADER = 30;
  private static final int LAYOUT_NATIVEBANNER = 31;
  private static final int LAYOUT_NATIVEDIALOG = 32;
  private static final int LAYOUT_NATIVEVIEW = 33;

  /**
   * The initial capacity of 33 equals the number of puts below, so the array does not grow while
   * it is filled at class load.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local number. If a layout is left out of this
    // block, getDataBinder returns null for it even when the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blend, LAYOUT_ACTIVITYBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collage, LAYOUT_ACTIVITYCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creative, LAYOUT_ACTIVITYCREATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cut, LAYOUT_ACTIVITYCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drip, LAYOUT_ACTIVITYDRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lang, LAYOUT_ACTIVITYLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_square, LAYOUT_ACTIVITYSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_td, LAYOUT_ACTIVITYTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoo, LAYOUT_ACTIVITYZOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_change, LAYOUT_DIACHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_download, LAYOUT_DIADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_collage, LAYOUT_FRAGCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_filter, LAYOUT_FRAGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_media, LAYOUT_FRAGMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_collage, LAYOUT_LISTCOLLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_home, LAYOUT_LISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_lang, LAYOUT_LISTLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_media, LAYOUT_LISTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_single, LAYOUT_LISTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_text, LAYOUT_LISTTEXT);
    // loader is the only layout here without a kind prefix such as activity_, dia_, frag_, list_
    // or native_.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loader, LAYOUT_LOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_banner, LAYOUT_NATIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_dialog, LAYOUT_NATIVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_view, LAYOUT_NATIVEVIEW);
  }

  /**
   * Returns a one-element list holding the base-adapters mapper from the data-binding library. The
   * capacity of 1 fits that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup. It returns null for a layout that is not in the table. For a known layout,
   * it requires the root view's tag to be the exact tag string for that layout, and otherwise
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId that was never put yields 0, fails the > 0 test and falls through to return null.
    // For example, R.layout.loader yields 30 and reaches the LAYOUT_LOADER case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch. A known layout whose root has no tag therefore fails
      // with RuntimeException, not with the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag must equal "layout/", then the layout name, then
        // "_0". Any other tag, including the tag of a different layout, throws
        // IllegalArgumentException naming the expected layout and the tag received.
        case  LAYOUT_ACTIVITYADS: {
          // equals is called on the string literal, so a tag that is not a String compares unequal
          // and leads to the throw rather than to a ClassCastException.
          if ("layout/activity_ads_0".equals(tag)) {
            return new AdsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEND: {
          if ("layout/activity_blend_0".equals(tag)) {
            return new BlendActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_blend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLAGE: {
          if ("layout/activity_collage_0".equals(tag)) {
            return new CollageActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIVE: {
          if ("layout/activity_creative_0".equals(tag)) {
            return new CreativeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_creative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new CropActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUT: {
          if ("layout/activity_cut_0".equals(tag)) {
            return new CutActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIP: {
          if ("layout/activity_drip_0".equals(tag)) {
            return new DripActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_drip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new FilterActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAME: {
          if ("layout/activity_frame_0".equals(tag)) {
            return new FrameActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        // For example, a root inflated from activity_home with tag "layout/activity_home_0" yields
        // HomeActivityBindingImpl. The same view with tag "layout/activity_home_1" would throw
        // here.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANG: {
          if ("layout/activity_lang_0".equals(tag)) {
            return new LangActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lang is invalid. Received: " + tag);
        }
        // Local number 12. The binding class name puts the name part first and the kind after it,
        // so activity_media becomes MediaActivityBindingImpl.
        case  LAYOUT_ACTIVITYMEDIA: {
          if ("layout/activity_media_0".equals(tag)) {
            return new MediaActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ResultActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSQUARE: {
          if ("layout/activity_square_0".equals(tag)) {
            return new SquareActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_square is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new StartActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        // activity_td follows the same rule and becomes TdActivityBindingImpl. The name part keeps
        // only its first letter capitalised.
        case  LAYOUT_ACTIVITYTD: {
          if ("layout/activity_td_0".equals(tag)) {
            return new TdActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_td is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOO: {
          if ("layout/activity_zoo_0".equals(tag)) {
            return new ZooActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoo is invalid. Received: " + tag);
        }
        // dia_ layouts bind to classes named with the Dialog suffix, with the two parts swapped:
        // dia_change becomes ChangeDialogBindingImpl, and dia_download becomes
        // DownloadDialogBindingImpl.
        case  LAYOUT_DIACHANGE: {
          if ("layout/dia_change_0".equals(tag)) {
            return new ChangeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dia_change is invalid. Received: " + tag);
        }
        case  LAYOUT_DIADOWNLOAD: {
          if ("layout/dia_download_0".equals(tag)) {
            return new DownloadDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dia_download is invalid. Received: " + tag);
        }
        // frag_ layouts bind to classes ending in FragmentBindingImpl, in the same swapped order,
        // from local numbers 21 to 23.
        case  LAYOUT_FRAGCOLLAGE: {
          if ("layout/frag_collage_0".equals(tag)) {
            return new CollageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFILTER: {
          if ("layout/frag_filter_0".equals(tag)) {
            return new FilterFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEDIA: {
          if ("layout/frag_media_0".equals(tag)) {
            return new MediaFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_media is invalid. Received: " + tag);
        }
        // list_ layouts bind to classes ending in ListBindingImpl: list_collage becomes
        // CollageListBindingImpl, and the other five list_ layouts follow the same pattern.
        case  LAYOUT_LISTCOLLAGE: {
          if ("layout/list_collage_0".equals(tag)) {
            return new CollageListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_collage is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHOME: {
          if ("layout/list_home_0".equals(tag)) {
            return new HomeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLANG: {
          if ("layout/list_lang_0".equals(tag)) {
            return new LangListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTMEDIA: {
          if ("layout/list_media_0".equals(tag)) {
            return new MediaListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_media is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTSINGLE: {
          if ("layout/list_single_0".equals(tag)) {
            return new SingleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_single is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTTEXT: {
          if ("layout/list_text_0".equals(tag)) {
            return new TextListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_text is invalid. Received: " + tag);
        }
        // loader has no prefix, so its tag is "layout/loader_0" and its binding is
        // LoaderBindingImpl.
        case  LAYOUT_LOADER: {
          if ("layout/loader_0".equals(tag)) {
            return new LoaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
        }
        // native_ layouts keep "Native" first in the class name (NativeBannerBindingImpl and the
        // two after it), unlike the dia_, frag_ and list_ groups.
        case  LAYOUT_NATIVEBANNER: {
          if ("layout/native_banner_0".equals(tag)) {
            return new NativeBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEDIALOG: {
          if ("layout/native_dialog_0".equals(tag)) {
            return new NativeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEVIEW: {
          if ("layout/native_view_0".equals(tag)) {
            return new NativeViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table. Every known layout either returns a binding
    // or throws above.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for an unknown layout. Only
   * the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout whose first view carries a tag therefore still
      // ends at return null, and the missing-tag check above is the only way this method throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
