/*
 * Turns a failed Topics API lookup into an empty success: it reports the error under one of two
 * labels and returns a completed future of a TopicsResponse with no topics.
 */
package app.ads;

public final class TopicsErrorHandler implements AsyncHandler {
   @Override
   public final future.PendingResult apply(Object throwableParam) {
      Throwable errorThrowable = (Throwable)throwableParam;
      FlagKey errorCategory = AdFlags.topicsErrorSampling;
      Boolean samplingEnabled = (Boolean)flags.FlagConfig.instance.reader.get(errorCategory);
      // Unboxing a null flag value would throw here.
      if(samplingEnabled.booleanValue()) {
         runtime.Engine.instance.errorReporter.reportUnsampled(errorThrowable, "GetTopicsApiWithRecordObservationActionHandlerUnsampled");
      } else {
         runtime.Engine.instance.errorReporter.report(errorThrowable, "GetTopicsApiWithRecordObservationActionHandler");
      }

      ItemList emptyTopics = EmptyItemList.INSTANCE;
      return FutureUtil.immediate(new topics.TopicsResponse(emptyTopics));
   }
}
