/*
 * Item callback passed to CategoryAdapter. It only stores the CategoryResponseListener that
 * created it.
 */
package ui;

import adapters.CategoryAdapter;

public class CategoryAdapterListener implements CategoryAdapter.CategoryItemCallback
{
    public final CategoryResponseListener parent;

    public CategoryAdapterListener(CategoryResponseListener parent)
    {
        this.parent = parent;
    }
}
