/*
 * A composite input row for a phone number or account name: it inflates a layout, adds an optional
 * icon and a warning line, and opens a drop-down list of accounts saved through
 * MrUserInfoDbHelper. Tapping the arrow icon builds a map from each saved phone (or username when
 * no phone) to its password. It then shows those keys in a PopupWindow sized to this view's width.
 * Picking a row writes the account into the field and passes the matching password to
 * OnDropListItemClick. Validation state is pushed in from outside through display(State) or
 * displayError, which show or hide the warning layout.
 */
package com.callaren.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于手机，账号输入框
 */
public class MrEditSpinnerView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    private EditText mEt;
    private TextView mEtWarningTv;
    private ImageView mEtImg;
    private ImageView mEtDropListDownBtn;
    private RelativeLayout mEtWarningLayout;
    private LinearLayout mInputLinearLayout;

    /**
     * Kept for building the account database helper, the popup and its list, and for resolving
     * error strings after construction.
     */
    private Context mCtx;

    /**
     * Called with the password of the chosen account; it must be set before a drop-down row is
     * tapped, since the row click calls it without a null check.
     */
    private OnDropListItemClick mOnDropListItemClick;
    /**
     * Optional; onFocusChange checks it for null and passes this whole view, not the inner
     * EditText, as the source.
     */
    private MrEditTextView.OnEtFocusChangeListener mOnEtFocusChangeListener;

    public MrEditSpinnerView(Context context) {
        this(context, null);
    }

    public MrEditSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;

        init(context, attrs);
    }

    /**
     * Resolves the layout and every child id by name through ResourceUtil, then applies the custom
     * attributes image, inputType, hint, warning and imagevisibility.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is attached to this view (attachToRoot true), so the returned view is this
        // view and the finds below search its new children.
        View view = layoutInflater.inflate(ResourceUtil.getLayoutIdentifier(context, "mr_edit_spinner"), this, true);

        int imgId = ResourceUtil.getIdIdentifier(context, "r2_et_img");
        int etId = ResourceUtil.getIdIdentifier(context, "r2_et");
        int warningId = ResourceUtil.getIdIdentifier(context, "r2_et_warning_tv");
        int warningLayoutId = ResourceUtil.getIdIdentifier(context, "r2_et_warning_layout");
        int dropListDownBtnId = ResourceUtil.getIdIdentifier(context, "drop_list_down_iv");

        mInputLinearLayout = (LinearLayout) view.findViewById(ResourceUtil.getIdIdentifier(context, "input_linearlayout"));

        mEtImg = (ImageView) view.findViewById(imgId);
        // Focus changes of the inner field are forwarded through onFocusChange to
        // mOnEtFocusChangeListener.
        mEt = (EditText) view.findViewById(etId); mEt.setOnFocusChangeListener(this);
        mEtWarningTv = (TextView) view.findViewById(warningId);
        mEtDropListDownBtn = (ImageView) view.findViewById(dropListDownBtnId);
        mEtDropListDownBtn.setOnClickListener(this);
        mEtWarningLayout = (RelativeLayout) view.findViewById(warningLayoutId);
        // INVISIBLE rather than GONE keeps the warning row's space reserved, so showing an error
        // later does not shift the layout.
        mEtWarningLayout.setVisibility(INVISIBLE);

        Drawable drawable = ResourceUtil.getAttr(context, attrs, "image", Drawable.class, null);
        if(drawable != null)
            mEtImg.setImageDrawable(drawable);

        // Any value other than phone, password or number, including the empty default, leaves the
        // input type from the layout unchanged.
        String inputType = ResourceUtil.getAttr(context, attrs, "inputType", String.class, "");
        if("phone".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if("password".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if("number".equals(inputType)) {
            mEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        String hint = ResourceUtil.getAttr(context, attrs, "hint", String.class, "");
        if(!TextUtils.isEmpty(hint))
            setHint(hint);

        String warningStr = ResourceUtil.getAttr(context, attrs, "warning", String.class, "");
        if(!TextUtils.isEmpty(warningStr))
            mEtWarningTv.setText(warningStr);

        // The icon is shown unless the attribute is set to false.
        boolean visibility = ResourceUtil.getAttr(context, attrs, "imagevisibility", Boolean.class, true).booleanValue();
        mEtImg.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Wraps the whole hint in a 13dp size span and sets a gray hint color, so the hint keeps its
     * own size whatever the entered text size is.
     */
    private void setHint(String hint) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);
        ss.setSpan(ass,0, ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEt.setHint(new SpannedString(ss));
        mEt.setHintTextColor(Color.rgb(106, 104, 104));
    }

    /**
     * Reads all saved accounts each time the arrow is tapped, so the list reflects the database at
     * that moment; nothing is shown when no accounts exist.
     */
    private void showDropList() {
        MrUserInfoDbHelper mrUserInfoDbHelper = new MrUserInfoDbHelper(mCtx);
        List<MrUserInfoDbHelper.AccountInfoEntity> list = mrUserInfoDbHelper.getAllAccountInfo();

        // Keys are what the user sees and types; the value is the password handed to the listener
        // on selection.
        final Map<String, String> accountMap = new HashMap<>();
        for(MrUserInfoDbHelper.AccountInfoEntity entity : list) {
            String username = entity.getUsername();
            String phone = entity.getPhone();

            // An entry with phone "" and username "tom" is keyed as "tom"; two entries with the
            // same key keep only the password of the later one.
            phone = TextUtils.isEmpty(phone) ? username : phone;
            accountMap.put(phone, entity.getPassword());
        }

        if(accountMap.keySet().size() == 0) return;

        final PopupWindow popupWindow = new PopupWindow(mCtx);
        // The popup matches this view's current width, so the list lines up under the input row.
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView listView = new ListView(mCtx);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(layoutParams);
        ColorDrawable divide = new ColorDrawable(0xffdbdbdb);
        listView.setDivider(divide);
        listView.setDividerHeight(1);
        // Rows follow the HashMap key order, not the order returned by the database.
        List<String> accountList = new ArrayList<>();
        accountList.addAll(accountMap.keySet());
        // Trimmed so that "abc " in the field still marks the "abc" row with the dot.
        final String currentAccount = mEt.getEditableText().toString().trim();
        final RecentLoginAdapter adapter = new RecentLoginAdapter(mCtx, accountList, currentAccount);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The account is read from the adapter's list by position, then used both as the
                // new field text and as the key for its password.
                String account = adapter.getDataList().get(position);
                mEt.setText(adapter.getDataList().get(position));
                mOnDropListItemClick.onItemClick(accountMap.get(account));
                popupWindow.dismiss();
            }
        });

        // Focusable so the popup, not the field underneath, receives touches and key input while
        // it is open.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(listView);
        // Anchored to the input row rather than this whole view, 5 pixels below it.
        popupWindow.showAsDropDown(mInputLinearLayout, 0, 5);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEt.addTextChangedListener(textWatcher);
    }

    /**
     * Applies an outside-held State: text, focus and the error resource name in that order.
     */
    public void display(State state) {
        // Text is only replaced when it differs after trimming, so a field holding "abc " with
        // content "abc" keeps its text and cursor and fires no TextWatcher.
        if(!mEt.getText().toString().trim().equals(state.getContent())) {
            mEt.setText(state.getContent());
        }

        // The cursor is moved to the end so typing continues after the restored text.
        if(state.getHasFocus()) {
            mEt.requestFocus();
            mEt.setSelection(mEt.length());
        }

        // 显示所有的校验错误信息
        if("none".equals(state.getErrContent()) || "".equals(state.getErrContent())) {
            mEtWarningLayout.setVisibility(INVISIBLE);
            return;
        }

        // errContent is taken as a string resource name, not display text; "none" (the State
        // default) and "" both hide the warning instead.
        String errorContent = mCtx.getString(ResourceUtil.getStringIdentifer(mCtx, state.getErrContent()));
        mEtWarningLayout.setVisibility(VISIBLE);
        mEtWarningTv.setText(errorContent);
    }

    /**
     * Same lookup as display; an empty or null name hides the warning, and the argument is
     * returned unchanged either way.
     */
    public String displayError(String errStr) {
        if(TextUtils.isEmpty(errStr)) {
            mEtWarningLayout.setVisibility(INVISIBLE);
            return errStr;
        }
        String errorContent = mCtx.getString(ResourceUtil.getStringIdentifer(mCtx, errStr));
        mEtWarningLayout.setVisibility(VISIBLE);
        mEtWarningTv.setText(errorContent);
        return errStr;
    }

    public void displayWarningLayout(boolean visibility) {
        if(visibility)
            mEtWarningLayout.setVisibility(VISIBLE);
        else
            mEtWarningLayout.setVisibility(INVISIBLE);
    }

    public String getInputText() {
        return mEt.getText().toString();
    }

    /**
     * Only the drop-down arrow is registered with this listener, so any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if(v == mEtDropListDownBtn) {
            showDropList();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(mOnEtFocusChangeListener != null)
            mOnEtFocusChangeListener.onEtFocusChange(this, hasFocus);
    }

    public void setInputText(String content) {
        mEt.setText(content);
    }

    public void setOnDropListItemClick(OnDropListItemClick onDropListItemClick) {
        mOnDropListItemClick = onDropListItemClick;
    }

    public void setOnEtFocusChangeListener(MrEditTextView.OnEtFocusChangeListener onEtFocusChangeListener) {
        mOnEtFocusChangeListener = onEtFocusChangeListener;
    }

    /**
     * Receives the password stored for the account row the user picked.
     */
    public interface OnDropListItemClick {
        void onItemClick(String password);
    }
    /**
     * Shows account strings and marks the row equal to the account that was in the field when the
     * popup opened.
     */
    static class RecentLoginAdapter extends BaseAdapter {

        private Context context;
        private List<String> dataList;
        private String currentAccount;

        public RecentLoginAdapter(Context context, List<String> dataList, String currentAccount) {
            this.context = context;
            this.dataList = dataList;
            this.currentAccount = currentAccount;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        public List<String> getDataList() {
            return dataList;
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are inflated only when no recycled view is given; text and dot are reset on
            // every call so recycled rows never keep old values.
            if(convertView == null) {
                int layoutId = ResourceUtil.getLayoutIdentifier(context, "mr_recent_login_item");
                convertView = LayoutInflater.from(context).inflate(layoutId, null);
            }

            TextView textView = (TextView) convertView.findViewById(ResourceUtil.getIdIdentifier(context, "recent_login_account"));
            textView.setText(dataList.get(position));

            ImageView image = (ImageView) convertView.findViewById(ResourceUtil.getIdIdentifier(context, "mr_dot"));
            // Visibility is set in both branches, so a reused row that showed the dot hides it
            // again when it no longer matches.
            image.setVisibility(currentAccount.equals(dataList.get(position)) ? View.VISIBLE : View.INVISIBLE);

            return convertView;
        }
    }

    /**
     * Snapshot of the field for display: content, whether it should take focus, and an error
     * string resource name.
     */
    public static class State {
        private String content;
        private boolean hasFocus;
        /**
         * Defaults to "none", so a fresh State shows no warning.
         */
        private String errContent = "none";

        public String getContent() {
            return content;
        }

        public String getErrContent() {
            return errContent;
        }

        public boolean getHasFocus() {
            return hasFocus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setErrContent(String errContent) {
            this.errContent = errContent;
        }

        public void setHasFocus(boolean hasFocus) {
            this.hasFocus = hasFocus;
        }
    }

    public interface OnEtClickListener {
        void onEtClick(View v);
    }
}
