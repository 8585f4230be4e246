/*
 * Lists the current user's messages inside the user-center dialog and opens one when its row is
 * tapped. initPresenter attaches the presenter and immediately requests the list for the stored
 * user id; onPresentSuccess replaces the rows with the reply and refreshes the adapter. initView
 * inflates the page once, creates a new backing list and adapter, and adds the "no more" footer
 * once. Each message travels as an OrderInfo: orderName is the title, timestamp is the creation
 * time in seconds, digest is the summary, orderStatus 1 greys the row, and payType is both the
 * gift flag and the type passed on to the detail page.
 */
package com.callaren.sdk.view.floatingwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.OrderInfo;
import com.callaren.sdk.entity.response.MessageListData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.product.ProductOrderPresent;
import com.callaren.sdk.utils.DensityUtil;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用户信息列表布局
 */
public class UserCenterMessageListLayout extends MrBaseLayout {
    /**
     * Created once and re-attached on each initPresenter call, so list callbacks always reach this
     * layout.
     */
    private ProductOrderPresent mrMessagePresent;

    //消息列表根布局
    private int mLayoutId;
    private View mLayoutView;
    //上一层 返回键 布局
    private int mTitleBackId;
    private View mTitleBackView;
    //消息列表 内容布局
    private int mMessageListId;
    private ListView mMessageListView;
    //消息列表 消息条目对应的 消息实体集合
    private List<OrderInfo> messageEntityList;
    //消息列表 自定义消息适配器
    private MessageAdapter messageAdapter;
    //消息列表 列表末尾的 提示语
    private TextView mFootView;

    private MrUserCenterDialog mrUserCenterDialog;
    public UserCenterMessageListLayout(MrUserCenterDialog mrUserCenterDialog,Activity ctx){
        super(ctx);
        this.mrUserCenterDialog = mrUserCenterDialog;

    }

    @Override
    protected void initPresenter() {
        if (mrMessagePresent == null) {
            mrMessagePresent = new ProductOrderPresent(mCtx);
        }
        mrMessagePresent.attachView(this);
        String userId = SharedPreferenceUtil.getUserId(mCtx);
        // The list is requested as soon as the presenter is attached; onPresentSuccess depends on
        // the list and adapter that initView creates.
        mrMessagePresent.queryMessageList(userId);
    }

    @Override
    protected void saveState() {

    }

    @Override
    protected void restoreState() {

    }

    @Override
    protected void initView() {
        MrLogger.d("message list Layout begin");
        //初始化根布局
        if(mLayoutId == 0){
            MrLogger.d("message list called");
            // A cached id of 0 means the layout has not been looked up by name yet.
            mLayoutId = ResourceUtil.getLayoutIdentifier( mCtx, "mr_user_center_message_list_layout");
        }
        if(mLayoutView == null){
            mLayoutView = LayoutInflater.from(mCtx).inflate(mLayoutId,null);
        }
        // Must run before the findViewById calls below, since those search the dialog's content
        // rather than mLayoutView.
        mrUserCenterDialog.setViewContainerContent(mLayoutView);

        //上一层返回键
        if (mTitleBackId == 0){
            mTitleBackId = ResourceUtil.getIdIdentifier(mCtx, "user_center_news_list_back");
        }
        mTitleBackView = mrUserCenterDialog.findViewById(mTitleBackId);
        mTitleBackView.setOnClickListener(this);

        if (mMessageListId == 0){
            mMessageListId = ResourceUtil.getIdIdentifier(mCtx, "user_center_news_list_view");
        }
        // Each initView call creates a new list and a new adapter that share that list, so
        // onPresentSuccess updates the rows by changing this list in place.
        messageEntityList = new ArrayList<OrderInfo>();
        mMessageListView = (ListView) mrUserCenterDialog.findViewById(mMessageListId);
        messageAdapter = new MessageAdapter(mCtx, messageEntityList);
        mMessageListView.setAdapter(messageAdapter);
        // The footer is created and added only once, because mFootView keeps its value across
        // initView calls; passing false makes it unselectable, and its height is 38dp converted to
        // pixels.
        if (mFootView == null) {
            mFootView = new TextView(mCtx);
            mFootView.setText("-没有更多内容-");
            mFootView.setTextColor(Color.GRAY);
            mFootView.setGravity(Gravity.CENTER);
            mFootView.setHeight(DensityUtil.dip2px(mCtx, 38));
            mMessageListView.addFooterView(mFootView, null, false);
        }

        mMessageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taking the item from the parent's adapter, not from the list directly, keeps
                // positions correct when the ListView wraps the adapter to hold the footer.
                OrderInfo orderInfo = (OrderInfo)parent.getAdapter().getItem(position);
                //点击消息列表的 条目 显示消息详情页面
                mrUserCenterDialog.showMessageDetail(orderInfo.getPayType(),Integer.parseInt(orderInfo.getOrderId()));
            }
        });

    }

    @Override
    protected void onLoadingDialogCancel() {

    }

    @Override
    public void onClick(View v) {
        if(v == mTitleBackView){
            //点击 返回键 返回上一层（我的）页面
            mrUserCenterDialog.showMine();
        }
    }

    @Override
    public void onPresentError(int requestCode, MrError error) {
        // Only errors from request 6001 produce a toast.
        if (requestCode == 6001) {
            ToastUtil.showRawMsg(mCtx, error.getCode() + " : " + error.getMsg());
        }
    }

    @Override
    public void onPresentSuccess(int requestCode, ResponseData response) {
        MessageListData d = (MessageListData) response;
        // Clearing before adding turns each reply into a full replacement rather than an append,
        // so the same message is not listed twice after a refresh.
        messageEntityList.clear();
        messageEntityList.addAll(d.getMessages());
        messageAdapter.notifyDataSetChanged();
    }

    //自定义消息相关的适配器
    static class MessageAdapter extends BaseAdapter{

        private Context context;
        private List<OrderInfo> entities;
        public MessageAdapter(Context ctx,List<OrderInfo> orderInfos){
            this.context = ctx;
            this.entities = orderInfos;
        }

        @Override
        public int getCount() {
            // A null backing list counts as empty, so the list shows only the footer.
            return entities == null?0:entities.size();
        }

        @Override
        public Object getItem(int i) {
            return entities.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply its position in the list.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated and its child views are found only when no
            // old view is passed in; otherwise the holder stored in the tag is reused.
            if (view == null) {
                int layoutId = ResourceUtil.getLayoutIdentifier(context,"mr_user_center_message_list_item");
                view = LayoutInflater.from(context).inflate(layoutId, null);
                holder = new ViewHolder(context,view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Every text, color and icon below is set on both branches, so a recycled row never
            // keeps the previous message's styling.
            OrderInfo orderInfo = entities.get(i);
            //设置消息列表条目 标题
            holder.title.setText(orderInfo.getOrderName());
            //获取消息的创建时间（秒）
            long createTime = orderInfo.getTimestamp();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The creation time is in seconds, so it is multiplied by 1000 to get milliseconds;
            // for example, 60 becomes 60000 ms, which is one minute after the epoch, shown in the
            // device's default time zone.
            Date date = new Date(createTime*1000);
            //取出消息中的创建时间 设置该消息的时间
            holder.date.setText(formatter.format(date));
            //设置消息列表条目 描述
            holder.digest.setText(orderInfo.getDigest());

            // Status 1 draws the whole row in gray; any other status uses a black title and dark
            // gray (84,84,84) for the date and summary.
            if(orderInfo.getOrderStatus() == 1) {
                //状态为 1 的消息字体颜色
                holder.title.setTextColor(Color.GRAY);
                holder.date.setTextColor(Color.GRAY);
                holder.digest.setTextColor(Color.GRAY);

                if(orderInfo.getPayType() == 1){
                    //显示礼包消息的 灰色礼包图标
                    holder.giftIv.setVisibility(View.VISIBLE);
                    // Gift rows with status 1 get the "off" icon, and non-gift rows hide the icon.
                    holder.giftIv.setImageResource(ResourceUtil.getDrawableIdentifer(context, "mr_user_center_gift_off"));
                }else{
                    holder.giftIv.setVisibility(View.GONE);
                }
            }else{
                //其他状态的消息字体颜色
                holder.title.setTextColor(Color.BLACK);
                holder.date.setTextColor(Color.rgb(84,84,84));
                holder.digest.setTextColor(Color.rgb(84,84,84));

                if (orderInfo.getPayType() == 1){
                    //显示礼包消息的 礼包图标
                    holder.giftIv.setVisibility(View.VISIBLE);
                    // Gift rows with any other status get the "on" icon.
                    holder.giftIv.setImageResource(ResourceUtil.getDrawableIdentifer(context, "mr_user_center_gift_on"));
                }else{
                    holder.giftIv.setVisibility(View.GONE);
                }
            }
            return view;
        }
    }

    /**
     * 消息列表 条目的显示 控件实体类
     */
    static class ViewHolder {
        /**
         * Holds one row's four child views, which are found once when the row is inflated and
         * reused each time the row is recycled.
         */
        public TextView title;//消息标题
        public TextView date;//消息的创建日期
        public TextView digest;//消息的摘要
        public ImageView giftIv;//礼包图标

        /**
         * The child ids are looked up by resource name, so each row layout must contain views with
         * these four names.
         */
        public ViewHolder(Context context,View v){
            int titleId = ResourceUtil.getIdIdentifier(context, "message_list_item_title");
            int dateTimeId = ResourceUtil.getIdIdentifier(context, "message_list_item_title_time");
            int digestId = ResourceUtil.getIdIdentifier(context, "message_list_item_content");
            int giftIcon = ResourceUtil.getIdIdentifier(context, "message_item_gift_icon");
            //找控件
            title = (TextView) v.findViewById(titleId);
            date = (TextView) v.findViewById(dateTimeId);
            digest = (TextView) v.findViewById(digestId);
            giftIv = (ImageView) v.findViewById(giftIcon);
        }
    }
}
