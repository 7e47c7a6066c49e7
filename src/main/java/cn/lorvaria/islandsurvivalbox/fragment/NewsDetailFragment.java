package cn.lorvaria.islandsurvivalbox.fragment;

import android.support.v4.app.Fragment;

/**
 * The detail tab of NewsDetailPagerAdapter; it shows nothing of its own.
 */
public class NewsDetailFragment extends Fragment {
}
