/*
 * Wraps an item View with two flags: recyclable, true until setRecyclable changes it, and invalid,
 * false until assigned directly because it has no setter.
 */
package recycler;

import android.view.View;

public class ViewHolder {
    public final View itemView;
    public boolean recyclable = true;
    public boolean invalid;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setRecyclable(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
