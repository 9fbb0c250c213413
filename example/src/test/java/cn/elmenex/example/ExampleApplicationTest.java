/*
 * Starts the whole app on a random port and calls it over HTTP with TestRestTemplate. It checks
 * signed order calls sent in the query string and in a form body, and checks that echo can read
 * its body twice.
 */
package cn.elmenex.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.RequestEntity;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ExampleApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void signedRequestIsServedAndWrongSignatureRefused() {
        // md5("id=1&name=bob&secret")
        assertEquals("1:bob", rest.getForObject("/api/order?id=1&name=bob&sign=3697947a49eb09f682078d2daba93833", String.class));
        // Uses the same signature as the accepted call but changes the name, so the check must
        // refuse it.
        ResponseEntity<String> refused = rest.getForEntity("/api/order?id=1&name=eve&sign=3697947a49eb09f682078d2daba93833", String.class);
        assertEquals(HttpStatus.FORBIDDEN, refused.getStatusCode());
        // signatureFailed writes nothing, so the client receives no body.
        assertNull(refused.getBody());
        // md5("id=1&name=&secret")
        assertEquals("1:null", rest.getForObject("/api/order?id=1&sign=bc0d7987afa27daaff356c7c2e913eb7", String.class));
    }

    @Test
    void formFieldsAreRead() {
        // In a form-encoded POST the fields and sign come from the body, yet they still reach
        // getParameter and the signature check.
        assertEquals("1:bob", rest.exchange(RequestEntity.post(URI.create("/api/order")).contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .body("id=1&name=bob&sign=3697947a49eb09f682078d2daba93833"), String.class).getBody());
    }

    @Test
    void bodyCanBeReadTwice() {
        // With the wrapper filter on, echo reads the body twice, which is why the text is doubled.
        assertEquals("hellohello", rest.postForObject("/api/echo", "hello", String.class));
    }
}
