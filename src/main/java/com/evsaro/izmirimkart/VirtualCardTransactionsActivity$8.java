/*
 * Sorts transaction items newest first: compare checks the second item's date-time against the
 * first, which reverses the natural date-time order so later entries come ahead.
 */
package com.evsaro.izmirimkart;

import java.util.Comparator;

import telraNo.model.virtualcard.VirtualCardTransactionItem;

class VirtualCardTransactionsActivity$8 implements Comparator<VirtualCardTransactionItem> {
   final VirtualCardTransactionsActivity this$0;

   VirtualCardTransactionsActivity$8(VirtualCardTransactionsActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public int compare(VirtualCardTransactionItem item, VirtualCardTransactionItem otherItem) {
      return otherItem.getDateTime().compareTo(item.getDateTime());
   }
}
