/*
 * Describes one file part of a multipart upload: display name, form field name, content type, and
 * either an open stream or, when the file cannot be opened, an empty byte array. HttpUploader
 * reads the stream to its end and closes it, so one instance can be uploaded only once.
 */
package com.renravan.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** post提交表单文件必须携带的属性 */
public final class FormFile
{
    /**
     * 上传文件的数据
     */
    private byte[] content;
    /** 文件流 */
    private InputStream stream;
    /** 文件file */
    private File file;
    /** 文件名称 */
    private String fileName;
    /** 请求参数名称 */
    private String fieldName;
    /** 内容类型 */
    private String contentType = "application/octet-stream";

    public FormFile(String fileName, File file, String fieldName, String contentType)
    {
        this.fileName = fileName;
        this.fieldName = fieldName;
        this.file = file;
        try {
			// The stream is opened at construction and stays open until the uploader closes it.
			this.stream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// content is set only on failure; when the stream opens, content stays null, so
			// callers check getStream first, as HttpUploader does.
			this.content = new byte[0];
		}
        // A null contentType keeps "application/octet-stream".
        if (contentType != null)
            this.contentType = contentType;
    }

    public final File getFile()
    {
        return this.file;
    }

    public final InputStream getStream()
    {
        return this.stream;
    }

    public final byte[] getContent()
    {
        return this.content;
    }

    public final String getFileName()
    {
        return this.fileName;
    }

    public final String getFieldName()
    {
        return this.fieldName;
    }

    public final String getContentType()
    {
        return this.contentType;
    }
}
