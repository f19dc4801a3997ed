/*
 * Checks that the billing query is built from product ids with their types, in map order, and that
 * a product with a null type is left out.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.QueryProductDetailsParams;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class ProductDetailsQueryTest {
    @Test
    public void productsWithATypeBuildTheParamsAndOneWithoutIsDropped() {
        // LinkedHashMap keeps insertion order, so the expected list order is fixed.
        Map<String, String> products = new LinkedHashMap<>();
        products.put("gem_60", "inapp");
        products.put("no_type", null);
        products.put("vip", "subs");
        // The result is cast because queryProductDetails is not declared to return the params
        // type.
        QueryProductDetailsParams params = (QueryProductDetailsParams) new ProductDetailsQuery().queryProductDetails(products);
        assertEquals(Arrays.asList("gem_60 inapp", "vip subs"), params.productList.stream()
                .map(product -> product.productId + " " + product.productType).collect(Collectors.toList()));
    }
}
