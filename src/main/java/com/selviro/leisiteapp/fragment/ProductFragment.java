/*
 * Builds a product home screen from four server lists: adverts, video tutorials, products and
 * common questions. A ProductPresenter fetches them one after another, driven by a two-second
 * CountDownTimer. Each list arrives in its own postXxxSucc callback, which stores it in a field
 * and fills a view: one of the two banners, the four product slots, or the question RecyclerView.
 * The click handlers read those same fields, so a tap that comes before its list has loaded finds
 * null. The section buttons check for this and show a toast instead. Banner autoplay is stopped
 * and restarted with the fragment's pause and resume.
 */
package com.selviro.leisiteapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.youth.banner.listener.OnBannerListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.activity.CommonProblemListActivity;
import com.selviro.leisiteapp.activity.H5Activity;
import com.selviro.leisiteapp.activity.JumpLinkHintActivity;
import com.selviro.leisiteapp.activity.ProductPecificationListActivity;
import com.selviro.leisiteapp.activity.VideoCourseActivity;
import com.selviro.leisiteapp.activity.VideoCourseListActivity;
import com.selviro.leisiteapp.adapter.ProblemAdapter;
import com.selviro.leisiteapp.base.BaseFragment;
import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.bean.VideoListBean;
import com.selviro.leisiteapp.contract.ProductContract;
import com.selviro.leisiteapp.databinding.FragmentProductBinding;
import com.selviro.leisiteapp.presenter.ProductPresenter;
import com.selviro.leisiteapp.util.LogUtil;
import com.selviro.leisiteapp.util.ToastUtil;
import com.selviro.leisiteapp.weight.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment<ProductPresenter, FragmentProductBinding> implements View.OnClickListener, ProductContract.View {

    /**
     * Stays null until initView assigns it. The timer's ticks call it, so it must exist before the
     * timer starts.
     */
    private ProductPresenter presenter;
    /**
     * Full question list from the server, sent whole to the question list screen.
     * questionListBeanAllData2 holds only the part the adapter shows here.
     */
    private List<QuestionListBean.AllDataBean> questionListBeanAllData;
    private List<QuestionListBean.AllDataBean> questionListBeanAllData2;
    private List<ProductListBean.DataBean> productListBeanData;
    private List<VideoListBean.AllDataBean> videoListBeanAllData;
    private List<String> videoImgList;
    private List<AdvertisingBean.DataBean> advertisingBeanData;

    /**
     * Fires every 500 ms for 2000 ms in total. Each tick sends one request, chosen by the time
     * left, so the four lists are requested about half a second apart rather than all at once.
     */
    CountDownTimer countDownTimer = new CountDownTimer(2000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Worked case: the first tick comes with about 2000 ms left, so it is over 1500 and
            // sends the advert request. The next, at about 1500, falls into the over-1000 band
            // (videos). The one at about 1000 falls into the over-500 band (products). Ticks at
            // 500 or less match no band.
            if (millisUntilFinished > 1500) {
                LogUtil.e("---请求广告 ", "");
                //请求广告列表
                presenter.postAdList();
            } else if (millisUntilFinished > 1000) {
                LogUtil.e("---请求视频 ", "");
                //请求视频列表
                presenter.postVideoList();
            } else if (millisUntilFinished > 500) {
                LogUtil.e("---请求产品 ", "");
                //请求产品列表
                presenter.postProductList("");
            }
        }

        // The fourth request, for questions, goes out when the countdown ends rather than on a
        // tick.
        @Override
        public void onFinish() {
            LogUtil.e("---请求问题 ", "");
            //请求问题列表
            presenter.postQuestionList();
        }
    };
    private ProblemAdapter problemAdapter;
    private List<String> advertisingImgList;

    @Override
    public ProductPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FragmentProductBinding getViewBinding() {
        return FragmentProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        presenter = new ProductPresenter(getContext());
        presenter.attachView(this, getContext());

        // Started only after the presenter is attached, since every tick and onFinish call it.
        countDownTimer.start();

        problemAdapter = new ProblemAdapter(R.layout.item_problem);
        mViewBinding.rvProblem.setAdapter(problemAdapter);
        mViewBinding.rvProblem.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewBinding.bannerAdvertising.setOnBannerListener(new OnBannerListener() {//广告跳转
            @Override
            public void OnBannerClick(int position) {
                LogUtil.e("---点击广告 ", position + "");
                Intent intent = new Intent(getContext(), JumpLinkHintActivity.class);
                // The banner position indexes advertisingBeanData directly. This holds because
                // postAdListSucc builds the image list from that list in the same order.
                intent.putExtra("link", advertisingBeanData.get(position).getUrl());
                startActivity(intent);
            }
        });
        mViewBinding.bannerCourse.setOnBannerListener(new OnBannerListener() {//教程跳转
            @Override
            public void OnBannerClick(int position) {
                LogUtil.e("---点击教程 ", position + "");
                Intent intent = new Intent(getContext(), VideoCourseActivity.class);
                // Same index rule as the ad banner: videoImgList was built from
                // videoListBeanAllData in order, so the position picks the matching video's file
                // and cover.
                intent.putExtra("link", videoListBeanAllData.get(position).getFilePath());
                intent.putExtra("img", videoListBeanAllData.get(position).getImage());
                startActivity(intent);
            }
        });
        mViewBinding.bannerCourse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtil.e("---当前视频 ", i + "");
                // Keeps the caption in step with the visible tutorial: the video's name plus the
                // make_video text.
                mViewBinding.tvCourseName.setText(videoListBeanAllData.get(i).getName() + getString(R.string.make_video));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llCourse.setOnClickListener(this);
        mViewBinding.llSpecification.setOnClickListener(this);
        mViewBinding.llProduct1.setOnClickListener(this);
        mViewBinding.llProduct2.setOnClickListener(this);
        mViewBinding.llProduct3.setOnClickListener(this);
        mViewBinding.llProduct4.setOnClickListener(this);
        mViewBinding.llProblem.setOnClickListener(this);

        problemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Toggles the expanded flag on the shared bean. Index i is valid here because the
                // adapter's items are the first entries of the full list, as the same objects.
                // With five questions, the adapter holds entries 0 and 1, so tapping row 1 flips
                // entry 1.
                questionListBeanAllData.get(i).setView(!questionListBeanAllData.get(i).isView());
                problemAdapter.notifyItemChanged(i);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Section buttons open a list screen with the whole stored list, or toast no_more if it
        // has not loaded. Product slots 1 to 4 open the description of entries 0 to 3.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_problem:
                if (questionListBeanAllData != null) {
                    Intent intent = new Intent(getContext(), CommonProblemListActivity.class);
                    intent.putExtra("list", (Serializable) questionListBeanAllData);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getString(R.string.no_more));
                }
                break;
            case R.id.ll_course:
                if (videoListBeanAllData != null) {
                    Intent intent = new Intent(getContext(), VideoCourseListActivity.class);
                    intent.putExtra("list", (Serializable) videoListBeanAllData);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getString(R.string.no_more));
                }
                break;
            case R.id.ll_specification:
                if (productListBeanData != null) {
                    Intent intent = new Intent(getContext(), ProductPecificationListActivity.class);
                    intent.putExtra("list", (Serializable) productListBeanData);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getString(R.string.no_more));
                }
                break;
            case R.id.ll_product1:
                if (productListBeanData != null) {
                    startH5(getString(R.string.product_specification), productListBeanData.get(0).getDesc());
                }
                break;
            case R.id.ll_product2:
                // The size check stops slot 2 from reading past a one-item list. Slots 3 and 4 use
                // sizes above 2 and 3 the same way.
                if (productListBeanData != null && productListBeanData.size() > 1) {
                    startH5(getString(R.string.product_specification), productListBeanData.get(1).getDesc());
                }
                break;
            case R.id.ll_product3:
                if (productListBeanData != null && productListBeanData.size() > 2) {
                    startH5(getString(R.string.product_specification), productListBeanData.get(2).getDesc());
                }
                break;
            case R.id.ll_product4:
                if (productListBeanData != null && productListBeanData.size() > 3) {
                    startH5(getString(R.string.product_specification), productListBeanData.get(3).getDesc());
                }
                break;
        }
    }

    /**
     * Opens H5Activity with the given title and passes s as its "link" extra. For product slots, s
     * is the product's description field.
     */
    private void startH5(String title, String s) {
        Intent intent = new Intent(getContext(), H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", s);
        startActivity(intent);
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void postAdListSucc(AdvertisingBean advertisingBean) {
        LogUtil.e("---广告列表", new Gson().toJson(advertisingBean));
        // Replaces any earlier ad list. The image list is rebuilt from scratch so it has one entry
        // per bean, in the same order.
        advertisingBeanData = advertisingBean.getData();
        advertisingImgList = new ArrayList<>();
        for (AdvertisingBean.DataBean dataBean : advertisingBeanData) {
            advertisingImgList.add(dataBean.getImage());
        }
        // The banner needs the image loader set before start(). Images then rotate every 3000 ms,
        // as set below.
        mViewBinding.bannerAdvertising.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mViewBinding.bannerAdvertising.setImages(advertisingImgList);
        //设置轮播时间
        mViewBinding.bannerAdvertising.setDelayTime(3000);
        //启动
        mViewBinding.bannerAdvertising.start();
    }

    @Override
    public void postVideoListSucc(VideoListBean videoListBean) {
        LogUtil.e("---视频列表", new Gson().toJson(videoListBean));
        // Stored for banner clicks, page captions and the tutorial list screen. Each cover image
        // goes into the banner in list order.
        videoListBeanAllData = videoListBean.getAllData();
        videoImgList = new ArrayList<>();
        for (VideoListBean.AllDataBean allDataBean : videoListBeanAllData) {
            videoImgList.add(allDataBean.getImage());
        }
        // No delay time is set on this banner, unlike the ad banner, so it keeps the banner's own
        // interval.
        mViewBinding.bannerCourse.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mViewBinding.bannerCourse.setImages(videoImgList);
        //启动
        mViewBinding.bannerCourse.start();
    }

    @Override
    public void postProductListSucc(ProductListBean productListBean) {
        LogUtil.e("---产品列表", new Gson().toJson(productListBean));
        // The first product slot is filled when there is a product; slots 2 to 4 are shown only
        // when that many products exist. A product without pictures shows the error image.
        productListBeanData = productListBean.getData();
        // An empty list leaves all four slots as they were. productListBeanData is still set, so
        // the specification button opens an empty list.
        if (productListBeanData.isEmpty()) {
            return;
        }
        mViewBinding.tvProduct1.setText(productListBeanData.get(0).getName());
        Glide.with(getContext()).load(productListBeanData.get(0).getFirstImage())
                .error(R.drawable.shape_d9d9d9_radius_10)
                .into(mViewBinding.ivProduct1);
        // Worked case: with two products, slots 1 and 2 get names and images, and slots 3 and 4
        // become INVISIBLE. INVISIBLE keeps their space, so the row layout does not shift.
        if (productListBeanData.size() > 1) {
            mViewBinding.tvProduct2.setText(productListBeanData.get(1).getName());
            Glide.with(getContext()).load(productListBeanData.get(1).getFirstImage())
                    .error(R.drawable.shape_d9d9d9_radius_10)
                    .into(mViewBinding.ivProduct2);
            mViewBinding.llProduct2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llProduct2.setVisibility(View.INVISIBLE);
        }
        if (productListBeanData.size() > 2) {
            mViewBinding.tvProduct3.setText(productListBeanData.get(2).getName());
            Glide.with(getContext()).load(productListBeanData.get(2).getFirstImage())
                    .error(R.drawable.shape_d9d9d9_radius_10)
                    .into(mViewBinding.ivProduct3);
            mViewBinding.llProduct3.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llProduct3.setVisibility(View.INVISIBLE);
        }
        if (productListBeanData.size() > 3) {
            mViewBinding.tvProduct4.setText(productListBeanData.get(3).getName());
            Glide.with(getContext()).load(productListBeanData.get(3).getFirstImage())
                    .error(R.drawable.shape_d9d9d9_radius_10)
                    .into(mViewBinding.ivProduct4);
            mViewBinding.llProduct4.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llProduct4.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void postQuestionListSucc(QuestionListBean questionListBean) {
        LogUtil.e("---问题列表", new Gson().toJson(questionListBean));
        // The full list is kept for the list screen, while the page shows a short preview.
        questionListBeanAllData = questionListBean.getAllData();
        // The preview list is reused across calls and cleared, so a repeated response does not add
        // rows twice.
        if (questionListBeanAllData2 == null) {
            questionListBeanAllData2 = new ArrayList<>();
        } else {
            questionListBeanAllData2.clear();
        }
        // Worked case: five questions give a two-row preview of entries 0 and 1. Two or fewer
        // questions make the preview the full list object itself.
        if (questionListBean.getAllData().size() > 2) {
            questionListBeanAllData2.add(questionListBean.getAllData().get(0));
            questionListBeanAllData2.add(questionListBean.getAllData().get(1));
        } else {
            questionListBeanAllData2 = questionListBean.getAllData();
        }
        problemAdapter.setList(questionListBeanAllData2);
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both banners stop cycling while the fragment is not visible. onResume starts them again.
        mViewBinding.bannerCourse.stopAutoPlay();
        mViewBinding.bannerAdvertising.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewBinding.bannerCourse.startAutoPlay();
        mViewBinding.bannerAdvertising.startAutoPlay();
    }
}
