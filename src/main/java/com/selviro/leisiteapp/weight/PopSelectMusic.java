/*
 * Shows a popup with a three-column grid of music entries and reports the tapped entry to an
 * optional listener. The list passed to the constructor fills the adapter and is read again by
 * position on each tap, so both must stay in the same order. Tapping the rl view closes the popup,
 * while touching outside it does nothing.
 */
package com.selviro.leisiteapp.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.leisiteapp.R;
import com.selviro.leisiteapp.adapter.SelectMusicAdapter;
import com.selviro.leisiteapp.bean.MusicBean;
import com.selviro.leisiteapp.util.DensityUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopSelectMusic extends BasePopupWindow  {

    private View     groupView;
    private RelativeLayout rl;
    private RecyclerView rv_music;
    private SelectMusicAdapter selectMusicAdapter;
    public PopItemListener popItemListener;


    public PopSelectMusic(Context context, List<MusicBean> musicBeans) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_select_music, null);
        setContentView(groupView);
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context, 390));
        setHeight(DensityUtils.dip2px(context, 845));

        rl = groupView.findViewById(R.id.rl);
        rv_music = groupView.findViewById(R.id.rv_music);
        selectMusicAdapter = new SelectMusicAdapter(R.layout.item_pop_select_music);
        rv_music.setLayoutManager(new GridLayoutManager(context, 3));
        rv_music.setAdapter(selectMusicAdapter);
        selectMusicAdapter.setList(musicBeans);
        selectMusicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener is optional, so taps before setPopItemListener is called are
                // ignored.
                if (popItemListener!=null){
                    // Position indexes the constructor's list: with three columns, a tap on the
                    // first cell of the second row passes musicBeans.get(3) and 3.
                    popItemListener.clickItem(musicBeans.get(position), position);
                }
            }
        });

        // This is the only close action this class wires up, because touching outside is turned
        // off.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPopItemListener(PopItemListener popItemListener) {
        this.popItemListener = popItemListener;
    }

    public interface PopItemListener {
        void clickItem(MusicBean musicBean, int position);
    }
}
