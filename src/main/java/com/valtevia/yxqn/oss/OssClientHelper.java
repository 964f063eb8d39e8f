/*
 * Lazily builds one shared OSS client and wraps object upload and public URL creation around it.
 * getOssClient uses double-checked locking on the volatile field, so concurrent first callers end
 * up with a single client. Both upload methods and presignPublicObjectUrl go through getOssClient,
 * so whichever of them runs first triggers construction. Credentials come from the
 * OssCredentialProvider singleton, and the endpoint comes from a system property with a fixed
 * fallback.
 */
package com.valtevia.yxqn.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valtevia.yxqn.MeApplication;

public class OssClientHelper {

    /**
     * The field is volatile so that a thread seeing a non-null reference also sees a fully
     * constructed client.
     */
    private static volatile OSS ossClient;

    public static OSS getOssClient() {
        if (ossClient == null) {
            synchronized (OssClientHelper.class) {
                if (ossClient == null) {
                    ClientConfiguration config = new ClientConfiguration();
                    config.setConnectionTimeout(1000 * 15); // 连接超时，15秒
                    config.setSocketTimeout(1000 * 15); // socket超时，15秒
                    config.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                    OssCredentialProvider credentialProvider = OssCredentialProvider.getInstance();

                    // The endpoint can be overridden with the yxqn.ossEndpoint system property;
                    // without it the Shenzhen endpoint is used.
                    ossClient = new OSSClient(MeApplication.Companion.getInstance(), System.getProperty("yxqn.ossEndpoint", "oss-cn-shenzhen.aliyuncs.com"), credentialProvider, config);
                }
            }
        }
        return ossClient;
    }

    public static PutObjectResult putObject3(String bucketName, String objectKey, String localFile)
            throws ClientException, ServiceException {
        return putObject2(bucketName, objectKey, localFile, null);
    }

    public static PutObjectResult putObject2(String bucketName, String objectKey, String localFile, String metaTag)
            throws ClientException, ServiceException {
        // The upload runs on the calling thread, and failures surface as the declared
        // ClientException or ServiceException.
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localFile);
        PutObjectResult result = getOssClient().putObject(request);
        return result;
    }

    public static String presignPublicObjectUrl(String bucketName, String objectKey) {
        // Like the uploads, this forces the client to be created on first use.
        String url = getOssClient().presignPublicObjectURL(bucketName, objectKey);
        return url;
    }

}
