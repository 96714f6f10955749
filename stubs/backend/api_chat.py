"""Stand-in for the customer-service chat (the Genesys Cloud messenger service the app's messenger
transport talks to; see stubs/com/genesys/cloud/messenger/transport/core/MessengerTransport.kt).
The app reaches it at <server>/webmessaging/messenger/...; it opens a session per device token,
keeps each session's messages with their ids, times and order, stores photo attachments, answers
the app's polls with what is new and gives the history on reconnect. Agents are whoever posts to
the agent endpoint: the app shows their messages (and, in the background, a notification).

Post an agent message to every open chat (or to one, with "token"):

    curl -X POST http://127.0.0.1:8080/webmessaging/messenger/agent \\
         -H 'Content-Type: application/json' -d '{"text": "Hello, how can I help?", "name": "Anna"}'

See what customers wrote: curl http://127.0.0.1:8080/webmessaging/messenger/sessions
Show "agent is typing" to a chat for a few seconds: add "typing": true to the agent post (text
may then be left out).
"""
import uuid

import core
from core import Answer, error, ok, route

S = core.STATE.setdefault('chat', {'sessions': {}, 'attachments': {}})
ALLOWED_TYPES = ['image/jpeg', 'image/png', 'image/gif', 'image/jpg']
MAX_FILE_KB = 10240
PREFIX = r'messenger/'


def session_of(req):
    session = S['sessions'].get(req.params['token'])
    if session is None:
        return None, error(404, 'Session not found', code='SessionNotFound')
    return session, None


def download_url(req, attachment_id):
    host = req.headers.get('host', '127.0.0.1')
    return 'http://%s/%s/messenger/attachments/%s' % (host, req.host, attachment_id)


def add_message(session, direction, text, attachments=(), sender=None):
    session['seq'] += 1
    message = {
        'id': str(uuid.uuid4()),
        'seq': session['seq'],
        'direction': direction,
        'text': text,
        'timeStamp': int(core.now() * 1000),
        'attachments': list(attachments),
        'from': sender or {},
    }
    session['messages'].append(message)
    return message


@route('GET', PREFIX + r'deployments/(?P<deployment>[^/]+)/config', shop=False)
def deployment_config(req):
    return ok({'id': req.params['deployment'],
               'messenger': {'enabled': True,
                             'fileUpload': {'modes': [{'fileTypes': ALLOWED_TYPES, 'maxFileSizeKB': MAX_FILE_KB}]}}})


@route('POST', PREFIX + r'sessions', shop=False)
def open_session(req):
    """A known token resumes its conversation; none (or an unknown one) opens a new one."""
    body = req.json()
    token = body.get('token')
    session = S['sessions'].get(token) if token else None
    if session is None:
        token = token or str(uuid.uuid4())
        session = {'token': token, 'deploymentId': body.get('deploymentId', ''), 'seq': 0, 'messages': [],
                   'pending': {}, 'typingUntil': 0}
        S['sessions'][token] = session
    return ok({'token': token, 'lastSeq': session['seq']})


@route('GET', PREFIX + r'sessions', shop=False)
def list_sessions(req):
    return ok([{'token': s['token'], 'messages': [{k: m[k] for k in ('seq', 'direction', 'text', 'timeStamp')}
                                                  for m in s['messages']]}
               for s in S['sessions'].values()])


@route('GET', PREFIX + r'sessions/(?P<token>[^/]+)/messages', shop=False)
def new_messages(req):
    session, err = session_of(req)
    if err:
        return err
    after = int(req.arg('after', '0'))
    return ok({'messages': [m for m in session['messages'] if m['seq'] > after],
               'agentTyping': session['typingUntil'] > core.now()})


@route('GET', PREFIX + r'sessions/(?P<token>[^/]+)/history', shop=False)
def history(req):
    """The page of messages just before "before", oldest first."""
    session, err = session_of(req)
    if err:
        return err
    before = int(req.arg('before', str(session['seq'] + 1)))
    size = max(1, int(req.arg('pageSize', '25')))
    older = [m for m in session['messages'] if m['seq'] < before]
    page = older[-size:]
    return ok({'messages': page, 'startOfConversation': len(older) <= size})


@route('POST', PREFIX + r'sessions/(?P<token>[^/]+)/messages', shop=False)
def send_message(req):
    session, err = session_of(req)
    if err:
        return err
    body = req.json()
    text = body.get('text') or ''
    files = []
    for attachment_id in body.get('attachmentIds') or []:
        pending = session['pending'].pop(attachment_id, None)
        if pending is None:
            return error(400, 'Attachment %s was not uploaded' % attachment_id, code='AttachmentNotFound')
        files.append(pending)
    if not text.strip() and not files:
        return error(400, 'A message needs text or an attachment', code='MissingParameter')
    return ok(add_message(session, 'Inbound', text, files))


@route('DELETE', PREFIX + r'sessions/(?P<token>[^/]+)/messages', shop=False)
def clear_conversation(req):
    session, err = session_of(req)
    if err:
        return err
    session['messages'] = []
    return Answer(204)


@route('POST', PREFIX + r'sessions/(?P<token>[^/]+)/attachments', shop=False)
def upload(req):
    session, err = session_of(req)
    if err:
        return err
    if not req.body:
        return error(400, 'Empty file', code='FileContentInvalid')
    if len(req.body) > MAX_FILE_KB * 1024:
        return error(400, 'File too large', code='FileSizeInvalid')
    attachment_id = req.arg('id') or str(uuid.uuid4())
    S['attachments'][attachment_id] = req.body
    attachment = {'id': attachment_id, 'fileName': req.arg('fileName', 'photo'),
                  'downloadUrl': download_url(req, attachment_id)}
    session['pending'][attachment_id] = attachment
    return ok(attachment)


@route('DELETE', PREFIX + r'sessions/(?P<token>[^/]+)/attachments/(?P<id>[^/]+)', shop=False)
def detach(req):
    session, err = session_of(req)
    if err:
        return err
    if session['pending'].pop(req.params['id'], None) is None:
        return error(404, 'No such attachment', code='AttachmentNotFound')
    S['attachments'].pop(req.params['id'], None)
    return Answer(204)


@route('GET', PREFIX + r'attachments/(?P<id>[^/]+)', shop=False)
def download(req):
    data = S['attachments'].get(req.params['id'])
    if data is None:
        return error(404, 'No such attachment', code='AttachmentNotFound')
    content_type = 'image/png' if data[:4] == b'\x89PNG' else 'image/jpeg'
    return Answer(200, data, content_type=content_type)


@route('POST', PREFIX + r'agent', shop=False)
def agent_message(req):
    """An agent writes to one chat (token) or to every open chat."""
    body = req.json()
    token = body.get('token')
    if token:
        sessions = [S['sessions'][token]] if token in S['sessions'] else []
    else:
        sessions = list(S['sessions'].values())
    if not sessions:
        return error(404, 'No open chat', code='SessionNotFound')
    text = body.get('text')
    if not text and not body.get('typing'):
        return error(400, 'An agent message needs text', code='MissingParameter')
    sender = {'name': body.get('name', 'Customer service'), 'imageUrl': body.get('imageUrl', '')}
    sent = []
    for session in sessions:
        if body.get('typing'):
            session['typingUntil'] = core.now() + 3
        if text:
            sent.append(add_message(session, 'Outbound', text, sender=sender))
    return ok({'sent': sent})
