package sydabex.id.app.co.sydabex.modelData;

/**
 * Type of the rows of the unused TransactionCustomerAdapter; DataStoreTransaction is the model in use.
 */
public class DataTransaction {
}
