/*
 * Gives each tab label in a TabLayout the shared EditorState typeface, for fragments that extend
 * this class. It walks two levels: the tab strip, then each tab's children.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.remote.EditorState;

import com.google.android.material.tabs.TabLayout;

public class BaseFragment extends Fragment {
   public EditorState fontStyle = EditorState.getInstance();

   public void applyTabFont(TabLayout tabLayout) {
      try {
         // Expects the TabLayout's first child to be the ViewGroup that holds the tabs.
         ViewGroup tabStrip = (ViewGroup)tabLayout.getChildAt(0);
         int tabCount = tabStrip.getChildCount();

         for(int tabIndex = 0; tabIndex < tabCount; ++tabIndex) {
            ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tabIndex);
            int childCount = tabView.getChildCount();

            for(int childIndex = 0; childIndex < childCount; ++childIndex) {
               View child = tabView.getChildAt(childIndex);
               if (child instanceof TextView) {
                  ((TextView)child).setTypeface(this.fontStyle.typeface);
               }
            }
         }
      } catch (Exception e) {
         // Any failure, such as a cast that does not fit the view tree, is printed and swallowed;
         // tabs styled before it keep the new typeface.
         e.printStackTrace();
      }

   }
}
