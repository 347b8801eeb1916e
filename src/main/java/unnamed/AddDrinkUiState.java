/*
 * Immutable snapshot of the add-drink screen: sixteen public final fields set once in the
 * constructor, with value-based equals, hashCode and toString over all of them. Because the fields
 * are final, a changed state is never edited in place. The static copy builds a new instance
 * instead, choosing each field from either an existing state or a fresh argument by a bit mask.
 * Callers can therefore pass a full argument list and still keep the fields they do not mean to
 * change.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public final class AddDrinkUiState {

   public final String currentInput;
   public final Date selectedDate;
   public final String waterUnitString;
   public final int bottomViewHeight;
   public final int topViewHeight;
   /**
    * Both lists are raw. getItemList and getFilteredItemList return them as List<CupItem> through
    * an unchecked conversion, so nothing here checks that the elements really are CupItem.
    */
   public final List itemList;
   public final List filteredItemList;
   public final CupItem selectedItem;
   public final boolean isCaffeineTrackingEnabled;
   public final DrinkType selectedTabEnum;
   public final RefreshTarget screenSourceEnum;
   public final boolean isFeatureUnlock;
   public final boolean showDatePickerDialog;
   public final boolean showTimePickerDialog;
   public final boolean isSearching;
   public final String searchText;


   /**
    * Stores every argument as given, with no null checks and no copies of the lists or the date.
    * hashCode calls a method on every reference field, and equals calls one on currentInput,
    * selectedDate, waterUnitString and searchText, so those fields need non-null values for those
    * methods to work.
    */
   public AddDrinkUiState(String currentInput, Date selectedDate, String waterUnitString, int bottomViewHeight, int topViewHeight, List itemList, List filteredItemList, CupItem selectedItem, boolean isCaffeineTrackingEnabled, DrinkType selectedTabEnum, RefreshTarget screenSourceEnum, boolean isFeatureUnlock, boolean showDatePickerDialog, boolean showTimePickerDialog, boolean isSearching, String searchText) {
      this.currentInput = currentInput;
      this.selectedDate = selectedDate;
      this.waterUnitString = waterUnitString;
      this.bottomViewHeight = bottomViewHeight;
      this.topViewHeight = topViewHeight;
      this.itemList = itemList;
      this.filteredItemList = filteredItemList;
      this.selectedItem = selectedItem;
      this.isCaffeineTrackingEnabled = isCaffeineTrackingEnabled;
      this.selectedTabEnum = selectedTabEnum;
      this.screenSourceEnum = screenSourceEnum;
      this.isFeatureUnlock = isFeatureUnlock;
      this.showDatePickerDialog = showDatePickerDialog;
      this.showTimePickerDialog = showTimePickerDialog;
      this.isSearching = isSearching;
      this.searchText = searchText;
   }

   // Copies the state; each field whose bit is set in mask is taken from the given state instead of the argument.
   public static AddDrinkUiState copy(AddDrinkUiState state, String currentInput, Date selectedDate, String waterUnitString, int bottomViewHeight, int topViewHeight, List itemList, List filteredItemList, CupItem selectedItem, boolean isCaffeineTrackingEnabled, DrinkType selectedTabEnum, RefreshTarget screenSourceEnum, boolean isFeatureUnlock, boolean showDatePickerDialog, boolean showTimePickerDialog, boolean isSearching, String searchText, int mask) {
      String newCurrentInput;
      // Bits follow field order: 1 currentInput, 2 selectedDate, 4 waterUnitString, 8
      // bottomViewHeight, 16 topViewHeight, 32 itemList, 64 filteredItemList, 128 selectedItem,
      // 256 caffeine flag, 512 tab, 1024 screen source, 2048 feature unlock, 4096 date picker,
      // 8192 time picker, 16384 isSearching, then searchText. Mask 3 keeps currentInput and
      // selectedDate from state and takes the other fourteen from the arguments; mask 0 uses only
      // the arguments.
      if((mask & 1) != 0) {
         newCurrentInput = state.currentInput;
      } else {
         newCurrentInput = currentInput;
      }

      Date newSelectedDate;
      if((mask & 2) != 0) {
         newSelectedDate = state.selectedDate;
      } else {
         newSelectedDate = selectedDate;
      }

      String newWaterUnitString;
      if((mask & 4) != 0) {
         newWaterUnitString = state.waterUnitString;
      } else {
         newWaterUnitString = waterUnitString;
      }

      int newBottomViewHeight;
      if((mask & 8) != 0) {
         newBottomViewHeight = state.bottomViewHeight;
      } else {
         newBottomViewHeight = bottomViewHeight;
      }

      int newTopViewHeight;
      if((mask & 16) != 0) {
         newTopViewHeight = state.topViewHeight;
      } else {
         newTopViewHeight = topViewHeight;
      }

      // itemList and filteredItemList have separate bits, so one list can be kept while the other
      // is replaced.
      List newItemList, newFilteredItemList;
      if((mask & 32) != 0) {
         newItemList = state.itemList;
      } else {
         newItemList = itemList;
      }

      if((mask & 64) != 0) {
         newFilteredItemList = state.filteredItemList;
      } else {
         newFilteredItemList = filteredItemList;
      }

      CupItem newSelectedItem;
      if((mask & 128) != 0) {
         newSelectedItem = state.selectedItem;
      } else {
         newSelectedItem = selectedItem;
      }

      boolean newCaffeineTrackingEnabled;
      if((mask & 256) != 0) {
         newCaffeineTrackingEnabled = state.isCaffeineTrackingEnabled;
      } else {
         newCaffeineTrackingEnabled = isCaffeineTrackingEnabled;
      }

      DrinkType newSelectedTabEnum;
      if((mask & 512) != 0) {
         newSelectedTabEnum = state.selectedTabEnum;
      } else {
         newSelectedTabEnum = selectedTabEnum;
      }

      RefreshTarget newScreenSourceEnum;
      if((mask & 1024) != 0) {
         newScreenSourceEnum = state.screenSourceEnum;
      } else {
         newScreenSourceEnum = screenSourceEnum;
      }

      boolean newFeatureUnlock;
      if((mask & 2048) != 0) {
         newFeatureUnlock = state.isFeatureUnlock;
      } else {
         newFeatureUnlock = isFeatureUnlock;
      }

      boolean newShowDatePickerDialog;
      if((mask & 4096) != 0) {
         newShowDatePickerDialog = state.showDatePickerDialog;
      } else {
         newShowDatePickerDialog = showDatePickerDialog;
      }

      // Here and for isSearching, the parameter itself is overwritten instead of a new local being
      // made, and the constructor call below passes those parameters; the result is the same as
      // for the other fields.
      if((mask & 8192) != 0) {
         showTimePickerDialog = state.showTimePickerDialog;
      }

      if((mask & 16384) != 0) {
         isSearching = state.isSearching;
      }

      String newSearchText;
      // The char literal is widened to its int code for the test; this last bit selects
      // searchText.
      if((mask & '耀') != 0) {
         newSearchText = state.searchText;
      } else {
         newSearchText = searchText;
      }

      return new AddDrinkUiState(newCurrentInput, newSelectedDate, newWaterUnitString, newBottomViewHeight, newTopViewHeight, newItemList, newFilteredItemList, newSelectedItem, newCaffeineTrackingEnabled, newSelectedTabEnum, newScreenSourceEnum, newFeatureUnlock, newShowDatePickerDialog, showTimePickerDialog, isSearching, newSearchText);
   }

   /**
    * Getters exist for thirteen fields; isCaffeineTrackingEnabled, isFeatureUnlock and isSearching
    * are read only through their public fields.
    */
   public final int getBottomViewHeight() {
      return this.bottomViewHeight;
   }

   public final String getCurrentInput() {
      return this.currentInput;
   }

   public final List<CupItem> getFilteredItemList() {
      return this.filteredItemList;
   }

   public final List<CupItem> getItemList() {
      return this.itemList;
   }

   public final RefreshTarget getScreenSourceEnum() {
      return this.screenSourceEnum;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; null or any other class is unequal.
      if(this != other) {
         if(other instanceof AddDrinkUiState) {
            AddDrinkUiState state = (AddDrinkUiState)other;
            // Strings and the date compare by content, and the lists go through Objects.equals, so
            // two null lists count as equal. The ints and booleans compare by value, while
            // selectedItem, selectedTabEnum and screenSourceEnum compare by reference with ==. All
            // sixteen fields must match.
            if(this.currentInput.equals(state.currentInput) && this.selectedDate.equals(state.selectedDate) && this.waterUnitString.equals(state.waterUnitString) && this.bottomViewHeight == state.bottomViewHeight && this.topViewHeight == state.topViewHeight && java.util.Objects.equals(this.itemList, state.itemList) && java.util.Objects.equals(this.filteredItemList, state.filteredItemList) && this.selectedItem == state.selectedItem && this.isCaffeineTrackingEnabled == state.isCaffeineTrackingEnabled && this.selectedTabEnum == state.selectedTabEnum && this.screenSourceEnum == state.screenSourceEnum && this.isFeatureUnlock == state.isFeatureUnlock && this.showDatePickerDialog == state.showDatePickerDialog && this.showTimePickerDialog == state.showTimePickerDialog && this.isSearching == state.isSearching && this.searchText.equals(state.searchText)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   public final String getSearchText() {
      return this.searchText;
   }

   public final Date getSelectedDate() {
      return this.selectedDate;
   }

   public final CupItem getSelectedItem() {
      return this.selectedItem;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order, starting from currentInput's hash; each step is
      // result * 31 plus the next field's hash. It covers the same fields equals compares, so
      // equal states with non-null fields get equal hashes.
      int result = this.currentInput.hashCode();
      result = result * 31 + this.selectedDate.hashCode();
      result = result * 31 + this.waterUnitString.hashCode();
      result = result * 31 + Integer.hashCode(this.bottomViewHeight);
      result = result * 31 + Integer.hashCode(this.topViewHeight);
      result = result * 31 + this.itemList.hashCode();
      result = result * 31 + this.filteredItemList.hashCode();
      result = result * 31 + this.selectedItem.hashCode();
      result = result * 31 + Boolean.hashCode(this.isCaffeineTrackingEnabled);
      result = result * 31 + this.selectedTabEnum.hashCode();
      result = result * 31 + this.screenSourceEnum.hashCode();
      result = result * 31 + Boolean.hashCode(this.isFeatureUnlock);
      result = result * 31 + Boolean.hashCode(this.showDatePickerDialog);
      result = result * 31 + Boolean.hashCode(this.showTimePickerDialog);
      // The last two steps are written differently but keep the pattern: isSearching is folded in,
      // the result is multiplied by 31 once more, then searchText's hash is added.
      int withFlags = (result * 31 + Boolean.hashCode(this.isSearching)) * 31;
      return this.searchText.hashCode() + withFlags;
   }

   public final DrinkType getSelectedTabEnum() {
      return this.selectedTabEnum;
   }

   public final boolean getShowDatePickerDialog() {
      return this.showDatePickerDialog;
   }

   public final boolean getShowTimePickerDialog() {
      return this.showTimePickerDialog;
   }

   public final int getTopViewHeight() {
      return this.topViewHeight;
   }

   public final String getWaterUnitString() {
      return this.waterUnitString;
   }

   @Override
   public final String toString() {
      // Builds AddDrinkUiState(currentInput=..., ..., searchText=...) with fields in declaration
      // order, using the lists' and item's own toString output.
      StringBuilder builder = new StringBuilder("AddDrinkUiState(currentInput=");
      builder.append(this.currentInput);
      builder.append(", selectedDate=");
      builder.append(this.selectedDate);
      builder.append(", waterUnitString=");
      builder.append(this.waterUnitString);
      builder.append(", bottomViewHeight=");
      builder.append(this.bottomViewHeight);
      builder.append(", topViewHeight=");
      builder.append(this.topViewHeight);
      builder.append(", itemList=");
      builder.append(this.itemList);
      builder.append(", filteredItemList=");
      builder.append(this.filteredItemList);
      builder.append(", selectedItem=");
      builder.append(this.selectedItem);
      builder.append(", isCaffeineTrackingEnabled=");
      builder.append(this.isCaffeineTrackingEnabled);
      builder.append(", selectedTabEnum=");
      builder.append(this.selectedTabEnum);
      builder.append(", screenSourceEnum=");
      builder.append(this.screenSourceEnum);
      builder.append(", isFeatureUnlock=");
      builder.append(this.isFeatureUnlock);
      builder.append(", showDatePickerDialog=");
      builder.append(this.showDatePickerDialog);
      builder.append(", showTimePickerDialog=");
      builder.append(this.showTimePickerDialog);
      builder.append(", isSearching=");
      builder.append(this.isSearching);
      builder.append(", searchText=");
      builder.append(this.searchText);
      builder.append(")");
      return builder.toString();
   }
}
