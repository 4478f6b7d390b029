package se.dorvivia.bandbond;

/**
 * Ids of the data-binding variables. DataBinderMapperImpl.InnerBrLookup maps them back to names,
 * and the *BindingImpl classes compare setVariable's id with them.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
