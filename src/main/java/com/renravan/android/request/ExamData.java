package com.renravan.android.request;

/**
 * One test result from exam_submit.php: the score, two notes, the first note3 entry (name,
 * content, action, img, note) and the suggested resources. Fields the reply leaves out stay null.
 */
public final class ExamData {
   public String score;
   public String note1;
   public String note2;
   public String name;
   public String content;
   public String action;
   public String imageUrl;
   public String note;
   public ResourceList resources;
}
