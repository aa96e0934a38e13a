package app.feed;

import android.view.View;

import com.ralsavia.reader.util.JsonModel;

/**
 * The backend's answer to a product search, as ReaderApi.search gives it: a ProductInfo with no view of its
 * own, whose text is kept under "text".
 */
public class ProductResult extends JsonModel<ProductResult> implements ProductInfo {

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void updateText(String text) {
        put("text", text);
    }
}
