/*
 * Lists saved accounts by username and lets each row delete its own account. The adapter keeps its
 * own copy of the given list. On a delete tap it removes the row and refreshes the list. It then
 * reports the removed entity through Callback.delete and, once nothing is left, Callback.empty.
 */
package com.callaren.sdk.view.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Private copy of the caller's list. A null or empty argument leaves it empty, so getCount
     * returns 0.
     */
    private List<MrUserInfoDbHelper.AccountInfoEntity> accountList = new ArrayList<MrUserInfoDbHelper.AccountInfoEntity>();
    private Callback callback;

    public AccountListAdapter(Context context, List<MrUserInfoDbHelper.AccountInfoEntity> list, Callback callback) {
        this.mContext = context;
        this.callback = callback;
        if (list != null && list.size() > 0) {
            accountList.clear();
            accountList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return accountList.size();
    }

    @Override
    public Object getItem(int position) {
        return accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift after a row is deleted.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder = null;
        // View-holder reuse: a row is inflated and its children looked up only when no recycled
        // view is given. The holder is stored as the tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    ResourceUtil.getLayoutIdentifier(mContext, "mr_pop_item_account_list"), null);
            cellHolder = new CellHolder();
            cellHolder.accountText = (TextView) convertView.findViewById(ResourceUtil.getIdIdentifier(mContext, "tvAccount"));
            cellHolder.deleteLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getIdIdentifier(mContext, "layoutDelete"));
            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellHolder) convertView.getTag();
        }

        String account = accountList.get(position).getUsername();
        cellHolder.accountText.setText(account);
        // A new listener is set on every bind, so a recycled row deletes the position it currently
        // shows rather than the one it was created for.
        cellHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entity is read before removal so it can be reported. For example, with two
                // accounts, deleting one calls only delete; deleting the last one calls delete and
                // then empty.
                final MrUserInfoDbHelper.AccountInfoEntity entityAccount = accountList.get(position);
                accountList.remove(position);
                notifyDataSetChanged();
                callback.delete(entityAccount);
                if (accountList.isEmpty()) {
                    callback.empty();
                }
            }
        });
        return convertView;
    }

    private static class CellHolder {
        TextView accountText;
        LinearLayout deleteLayout;
    }

    /**
     * Both methods run after the adapter's own list has already changed and the view has been told
     * to refresh.
     */
    public interface Callback {
        void delete(MrUserInfoDbHelper.AccountInfoEntity accountEntity);

        void empty();
    }
}
