/*
 * Runs as a coroutine body whose kind picks the branch. Kind 0 reads the bundled
 * caffeineSources.csv asset, builds a CaffeineModel for each row with column 3 scaled by the view
 * model's amount in ounces, and narrows the list to the selected category. Any other kind sets the
 * view model's isLoading value to true. The coroutine machinery calls create to get an instance
 * bound to a continuation and then calls invokeSuspend on it, while invoke does both steps at
 * once. Neither branch suspends, so invokeSuspend returns its value directly.
 */
package unnamed;

import android.content.Context;

import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class CaffeineSearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Chooses the branch in create, invoke and invokeSuspend: 0 builds the caffeine list, and every
   * other value sets the loading flag.
   */
  public final int kind;

  public final CaffeineSearchViewModel viewModel;

  public CaffeineSearchLambda(CaffeineSearchViewModel viewModel, Continuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    switch (kind) {
      case 0:
        return new CaffeineSearchLambda(this.viewModel, continuation, 0);
      default:
        return new CaffeineSearchLambda(this.viewModel, continuation, 1);
    }
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    Continuation typedContinuation = (Continuation) continuation;
    switch (kind) {
      case 0:
        return ((CaffeineSearchLambda) create(coroutineScope, typedContinuation)).invokeSuspend(Unit.INSTANCE);
      // Other kinds discard invokeSuspend's result and return Unit.
      default:
        ((CaffeineSearchLambda) create(coroutineScope, typedContinuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (kind) {
        case 0: {
          // Rethrows if the resume value carries a failure, before any asset is opened.
          ResultKt.throwOnFailure(result);
          Context appData = this.viewModel.getAppData();
          String category = this.viewModel.getCategory();
          // Read once and applied to every row, so later changes to the view model do not affect
          // this load.
          double amountInOz = this.viewModel.getAmountInOz();
          ArrayList<CaffeineModel> list = new ArrayList<>();
          InputStream stream = appData.getAssets().open("caffeineSources.csv");
          try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            try {
              // the first line is the CSV header
              reader.readLine();
              String line;
              while ((line = reader.readLine()) != null) {
                // Splits on every comma with no limit and no quote handling, so each comma starts
                // a new column.
                Iterable<String> columns = StringsKt.split(line, new String[] { "," }, false, 0);
                ArrayList<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
                for (String column : columns) {
                  // Removes quotes anywhere in the column, then trims surrounding whitespace, so '
                  // "Tea" ' becomes Tea.
                  values.add(StringsKt.trim(StringsKt.replace(column, "\"", "", false)).toString());
                }
                // Skips rows with fewer than five columns. Otherwise columns 0, 3 and 4 feed the
                // model, with column 3 scaled: 12.5 with 8.0 ounces gives 100.0. A column 3 that
                // is not numeric makes parseDouble throw NumberFormatException, which ends the
                // whole load.
                if (values.size() >= 5) {
                  list.add(new CaffeineModel(values.get(0), Double.parseDouble(values.get(3)) * amountInOz, values.get(4)));
                }
              }
            } catch (Throwable e) {
              // closeFinally closes the reader while keeping e as the primary exception, then e
              // goes on to the outer handler.
              CloseableKt.closeFinally(reader, e);
              throw e;
            }
            reader.close();
          } catch (Throwable e) {
            CloseableKt.closeFinally(stream, e);
            throw e;
          }
          CloseableKt.closeFinally(stream, null);
          // Only a category other than the 'all' raw value narrows the list, keeping models whose
          // category equals it exactly. The 'all' value keeps every row.
          if (!category.equals(CaffeineSource.all.getRawValue())) {
            ArrayList<CaffeineModel> filtered = new ArrayList<>();
            for (CaffeineModel model : list) {
              if (Intrinsics.areEqual(model.getCategory(), category)) {
                filtered.add(model);
              }
            }
            list = new ArrayList<>(filtered);
          }
          return list;
        }
        default:
          ResultKt.throwOnFailure(result);
          this.viewModel.isLoading().setValue(Boolean.TRUE);
          return Unit.INSTANCE;
      }
    } catch (Throwable throwable) {
      // Every throwable, including an IOException from opening or reading the asset, leaves
      // through rethrowUnchecked unchanged.
      throw rethrowUnchecked(throwable);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so thrown itself is thrown and this method never returns
    // normally.
    throw (T) thrown;
  }
}
