/*
 * Feeds a pager with one guide fragment per entry of COLORS. Each page gets its position as a
 * fragment argument, shows that colour as a solid drawable, and only the last page shows the enter
 * button. The button starts NewSplashActivity and finishes the host activity.
 */
package com.fenbenex.stockstarnews.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.NewSplashActivity;

/**
 * The three guide pages. The last one has the button that enters the app.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count and the colours both come from this array, so adding an entry adds a page and
     * moves the enter button to it.
     */
    private static final int[] COLORS = {0xff4293ee, 0xff2fb37a, 0xfff08c2c};

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        GuidePage page = new GuidePage();
        Bundle bundle = new Bundle();
        // The position travels in the arguments rather than a field, so a fragment rebuilt by the
        // system still knows its page.
        bundle.putInt("position", position);
        page.setArguments(bundle);
        return page;
    }

    @Override
    public int getCount() {
        return COLORS.length;
    }

    /**
     * Public and static so the fragment manager can recreate it through its no-argument
     * constructor.
     */
    public static class GuidePage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int position = getArguments().getInt("position");
            View view = inflater.inflate(R.layout.guide_page, container, false);
            ((ImageView) view.findViewById(R.id.guide_img)).setImageDrawable(new ColorDrawable(COLORS[position]));
            View enter = view.findViewById(R.id.guide_enter);
            // Only the last index, 2 for three colours, makes the button visible; other pages keep
            // the visibility the layout gives it.
            if (position == COLORS.length - 1) {
                enter.setVisibility(View.VISIBLE);
                enter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), NewSplashActivity.class));
                        // Finishing the host means back from the splash does not return to the
                        // guide.
                        getActivity().finish();
                    }
                });
            }
            return view;
        }
    }
}
