/*
 * Turns a RevenueCat package into a ProductInfo with price, currency, trial offer text, a plan
 * index and a monthly display price. For subscriptions it reads the default offer's pricing
 * phases: free phases supply the trial period and paid phases supply the price. Other products use
 * their single price. The currency code becomes a US-locale symbol. Annual prices are divided by
 * twelve before formatting. The trial period selects a localized offer string from the application
 * context.
 */
package unnamed;

import android.content.Context;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.revenuecat.purchases.models.SubscriptionOptions;

import java.text.Format;
import java.util.Currency;
import java.util.Locale;
import kotlin.Result;
import kotlin.ResultKt;

public abstract class PackageMapper {
    public static ProductInfo toProductInfo(com.revenuecat.purchases.Package pkg) {
        // Fails fast with a NullPointerException when the package is null.
        pkg.getClass();
        StoreProduct product = pkg.getProduct();
        SubscriptionOptions subscriptionOptions = product.getSubscriptionOptions();
        String offerText = "";
        long amountMicros;
        String formattedPrice;
        String currencyCode;
        String isoPeriod;
        // Products without subscription options take their price straight from the product and
        // have no trial.
        if (subscriptionOptions != null) {
            SubscriptionOption defaultOffer = subscriptionOptions.getDefaultOffer();
            Iterable<PricingPhase> pricingPhases;
            // With no default offer or no phases, every field stays empty or zero, so the price is
            // zero and no monthly price is shown.
            if (defaultOffer != null && (pricingPhases = defaultOffer.getPricingPhases()) != null) {
                currencyCode = "";
                formattedPrice = "";
                isoPeriod = "";
                amountMicros = 0L;
                // A free phase gives the trial period, a paid phase gives the price.
                for (PricingPhase pricingPhase : pricingPhases) {
                    // Later paid phases overwrite earlier ones, so with an intro price followed by
                    // a regular price, the last phase's price is kept.
                    if (pricingPhase.getPrice().getAmountMicros() == 0L) {
                        isoPeriod = pricingPhase.getBillingPeriod().getIso8601();
                        continue;
                    }
                    formattedPrice = pricingPhase.getPrice().getFormatted();
                    amountMicros = pricingPhase.getPrice().getAmountMicros();
                    currencyCode = pricingPhase.getPrice().getCurrencyCode();
                }
            } else {
                amountMicros = 0L;
                isoPeriod = "";
                formattedPrice = "";
                currencyCode = "";
            }
        } else {
            formattedPrice = product.getPrice().getFormatted();
            amountMicros = product.getPrice().getAmountMicros();
            currencyCode = product.getPrice().getCurrencyCode();
            isoPeriod = "";
        }
        Object symbolResult;
        try {
            // An empty or unknown currency code makes getInstance throw; the failure is caught and
            // becomes an empty symbol below.
            symbolResult = Currency.getInstance(currencyCode).getSymbol(Locale.US);
        } catch (Throwable th) {
            symbolResult = ResultKt.createFailure(th);
        }
        String currencySymbol = (String) (symbolResult instanceof Result.Failure ? "" : symbolResult);

        // Micros to units: 59990000 micros gives 59.99.
        float price = amountMicros / 1000000.0f;
        int planIndex;
        // Plan index is 0 for annual, 1 for monthly and 2 for every other package type.
        switch (pkg.getPackageType()) {
            case ANNUAL:
                planIndex = 0;
                break;
            case MONTHLY:
                planIndex = 1;
                break;
            default:
                planIndex = 2;
                break;
        }
        String monthlyPrice;
        // Only paid annual and monthly packages get a monthly price; a zero price or any other
        // package type leaves it empty.
        if (price > 0.0f) {
            if (pkg.getPackageType() == PackageType.ANNUAL) {
                // Annual prices are spread over twelve months, so 59.99 becomes about 4.999 before
                // formatting.
                Float perMonth = price / 12.0f;
                // The price is always formatted with the litre unit's precision.
                WMApplication.WaterUnit waterUnit = WMApplication.WaterUnit.WaterUnitL;
                Format oneDigitFormat = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
                Format mlFormat = WaterUtils.getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
                Format twoDigitFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
                switch (waterUnit) {
                    case WaterUnitMl:
                        monthlyPrice = mlFormat.format(perMonth);
                        break;
                    case WaterUnitL:
                        monthlyPrice = twoDigitFormat.format(perMonth);
                        break;
                    case WaterUnitOz:
                    case WaterUnitUSOz:
                    case WaterUnitPercentage:
                    case WaterUnitUserDefined:
                        monthlyPrice = oneDigitFormat.format(perMonth);
                        break;
                    default:
                        FeatureInitializer.noWhenBranchMatched();
                        return null;
                }
            } else if (pkg.getPackageType() == PackageType.MONTHLY) {
                // A monthly price is used as it is, formatted the same way as in the annual case.
                Float perMonth = price;
                // The price is always formatted with the litre unit's precision.
                WMApplication.WaterUnit waterUnit = WMApplication.WaterUnit.WaterUnitL;
                Format oneDigitFormat = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
                Format mlFormat = WaterUtils.getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
                Format twoDigitFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
                switch (waterUnit) {
                    case WaterUnitMl:
                        monthlyPrice = mlFormat.format(perMonth);
                        break;
                    case WaterUnitL:
                        monthlyPrice = twoDigitFormat.format(perMonth);
                        break;
                    case WaterUnitOz:
                    case WaterUnitUSOz:
                    case WaterUnitPercentage:
                    case WaterUnitUserDefined:
                        monthlyPrice = oneDigitFormat.format(perMonth);
                        break;
                    default:
                        FeatureInitializer.noWhenBranchMatched();
                        return null;
                }
            } else {
                monthlyPrice = "";
            }
        } else {
            monthlyPrice = "";
        }
        WaterUtils resourceAccessor = WaterUtils.instance;
        // Offer strings come from the application context's resources, so the application instance
        // must exist before this runs.
        Context context = WMApplication.instanceHolder.getInstatnce();
        // Only these ISO 8601 periods get text. P1W and P7D share the one-week string, and any
        // other period leaves the offer text empty.
        switch (isoPeriod) {
            case "P1W":
                offerText = context.getResources().getString(StringResourceIds.str_1_week_offer);
                break;
            case "P3D":
                offerText = context.getResources().getString(StringResourceIds.str_3_days_offer);
                break;
            case "P7D":
                offerText = context.getResources().getString(StringResourceIds.str_1_week_offer);
                break;
            case "P999D":
                offerText = context.getResources().getString(StringResourceIds.str_999_days_offer);
                break;
            default:
                break;
        }
        // The display price is the symbol followed by the monthly price: a symbol $ and a monthly
        // price 5.00 give $5.00. When either one is missing, that part is empty.
        String displayPrice = currencySymbol.concat(monthlyPrice);
        // A trial exists only when a free phase has set a billing period.
        boolean hasTrial = isoPeriod.length() > 0;
        String productId = product.getId();
        PackageType packageType = pkg.getPackageType();
        return new ProductInfo(hasTrial, offerText, formattedPrice, currencyCode, displayPrice, productId, planIndex, packageType, currencySymbol);
    }
}
