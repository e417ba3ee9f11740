/*
 * Pages through a list of SubGalleryData entries in a ViewPager, one full_item view per page
 * showing the image with pinch zoom and the gallery name. instantiateItem builds each page view,
 * adds it to the pager and returns that view as the page's key. isViewFromObject matches by
 * identity against that key, and destroyItem removes the same view. These three methods must keep
 * using the view itself as the key.
 */
package com.galderen.oapsschool.ui.Gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galderen.oapsschool.Model.SubGalleryData;
import com.galderen.oapsschool.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.List;

public class FullSizeAdapter extends PagerAdapter {
    private List<SubGalleryData> images;
    Context context;
    LayoutInflater layoutInflater;

    public FullSizeAdapter(Context context, List<SubGalleryData> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched again for each page and stored in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view is added to the pager by hand below.
        @SuppressLint("InflateParams") View view1 = layoutInflater.inflate(R.layout.full_item, null);
        PhotoView imageView = view1.findViewById(R.id.photo_view1);
        TextView textView = view1.findViewById(R.id.pageno);
        WebView webView = view1.findViewById(R.id.webyoutube);
        // The WebView gets JavaScript and a chrome client but is given no content here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        // centerInside scales the image down to fit the page without cropping it.
        Glide.with(context).load(images.get(position).getImgname()).apply(new RequestOptions().centerInside()).into(imageView);
        textView.setText(images.get(position).getGalleryName());


        // Attaches pinch-zoom handling to the image.
        new PhotoViewAttacher(imageView);
        ViewPager vp = (ViewPager) container;
        // ViewPager requires the page to be added to the container before instantiateItem returns.
        vp.addView(view1, 0);
        return view1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        // object is the view that instantiateItem returned for this position.
        viewPager.removeView(view);
    }
}
